package app.gallery.model;

/** One album of the gallery (albums list), or one photo of an album (photos list). */
public class Album {
    public String id;
    public String albumId;
    public String name;
    public String imagesCount;
    public String picture;
    public String pictureId;
    public String imageId;
    public String thumbPicture;
    public String thumbPictureId;
}
