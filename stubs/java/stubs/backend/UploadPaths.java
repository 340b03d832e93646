package stubs.backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import app.config.ApiUrls;

/**
 * Part of the backend stand-in (see Backend): the picture uploads, multipart bodies whose owner
 * ids ride in the query string (ApiRequest.sendImageRequest, app/api/UploadApi). Each picture is
 * kept in the scope's "Pictures" list with the path and the query's ids, for the parts that list
 * them.
 */
public class UploadPaths implements Backend.Part {

    static final String[] PATHS = {"BM/UploadPhoto", "BM/UploadBlogPhotos", "BM/UploadBusinessLogo",
            "BM/UploadBusinessCoverPhoto", "BM/UploadCover", "BM/invoiceUpdateLogo", "BM/UpdateTemplateBGImage",
            "BM/UploadUserPic", "BM/UploadLivestatusphoto", "BM/UploadOfferPicture", "BM/UploadPostPicture",
            "BMV3/UploadTestimonailPicture", "BMV3/UploadServicesPicture"};

    @Override
    public void register(Backend backend) {
        for (String path : PATHS) {
            backend.on(ApiUrls.apiBaseUrl + path, (req, store) -> {
                if (req.files.isEmpty()) {
                    return Handler.error("No picture sent");
                }
                JsonObject picture = new JsonObject();
                picture.addProperty("Path", path);
                for (Map.Entry<String, String> id : req.query.entrySet()) {
                    picture.addProperty(id.getKey(), id.getValue());
                }
                picture.addProperty("Size", req.files.values().iterator().next().length);
                String id = store.add(req.scope(store), "Pictures", "PictureID", picture);
                // The picture itself is served at the address the other parts hand out for it.
                String sent = new String(req.files.values().iterator().next(), StandardCharsets.ISO_8859_1);
                backend.onOpen(ApiUrls.apiBaseUrl + "pictures/" + id + ".jpg", (r, s) -> sent);
                // Success is an answer without "Error"; UploadApi's callers look for RetString "1",
                // the rich-text editor's picture (MultipicsCrop, 5072) is inserted at the RetString's address.
                JsonObject answer = new JsonObject();
                answer.addProperty("RetString", path.equals("BM/UploadBlogPhotos") ? ApiUrls.apiBaseUrl + "pictures/" + id + ".jpg" : "1");
                answer.addProperty("PictureID", id);
                return answer.toString();
            });
        }
    }
}
