/*
 * Mutable holder for a label, value, count, version and updatedAt.
 */
package app.model2;

public class StoredRecord {

    public long updatedAt;

    public String label;

    public int count;

    public int version;

    public String value;

}
