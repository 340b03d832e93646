/*
 * Empty marker interface with no members, for types to implement as a tag.
 */
package app.api;

public interface ApiTag {
}
