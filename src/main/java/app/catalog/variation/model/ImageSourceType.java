/*
 * Names the five sources an image entry may be tagged with.
 */
package app.catalog.variation.model;

public enum ImageSourceType {
    SERVER,
    WEB,
    GALLERY,
    CAMERA,
    ADD;
}
