/*
 * Turns a list of preview images into full image models and leaves out the add placeholder.
 */
package app.catalog.variation.viewmodel;

import app.catalog.variation.model.ImageSourceType;
import app.catalog.variation.model.PreviewImageModel;
import app.catalog.variation.model.SingleFullImageModel;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class SingleFilesKt {

  // Converts every preview image except the "add" placeholder into a full image model
  @NotNull
  public static final ArrayList<SingleFullImageModel> collectSingleFiles(@NotNull ArrayList<PreviewImageModel> $this$getSingleFilesArray) {
    ArrayList<SingleFullImageModel> result = new ArrayList<>();
    // Input order is kept, and each kept image copies all nine of its values. For example, three
    // previews where one is ADD give two results, and an empty input gives an empty list.
    for (PreviewImageModel image : $this$getSingleFilesArray) {
      if (image.getImageType() != ImageSourceType.ADD) {
        SingleFullImageModel fullImage = new SingleFullImageModel(
            image.getImage(),
            image.getPath(),
            image.isFromServer(),
            image.getServerUrl(),
            image.getBitmap(),
            image.isSelected(),
            image.getUri(),
            image.getMimeType(),
            image.getImageType());
        result.add(fullImage);
      }
    }

    return result;
  }
}
