/*
 * Five variant kinds. SIZE is the default that the masked constructors here fall back to.
 */
package app.catalog.variation.model;

public enum VarientType {
    SIZE,
    COLOR,
    COLOR_SIZE,
    ADD_COLOR,
    ADD_SIZE
}
