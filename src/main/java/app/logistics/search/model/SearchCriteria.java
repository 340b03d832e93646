/*
 * Mutable search parameters: keyword and location start empty, gender starts as "F".
 */
package app.logistics.search.model;

public class SearchCriteria {
    public String keyword = "";
    public String location = "";
    public String gender = "F";
}
