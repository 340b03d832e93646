package app.media2;

/**
 * A website section entry (offers, products, services, posts, gallery, reservations, reviews) cached in AppConstants' section lists.
 */
public class ColorPayload {
}
