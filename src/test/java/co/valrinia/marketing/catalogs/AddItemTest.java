/*
 * Robolectric tests with a paused main looper that drive the item form through adding, editing,
 * deleting, extra details, pictures, stock and taxes, all against a stub backend. The backend is
 * reset only once for the whole class, so each test sets its own account and business ids through
 * labelsWith before it creates a label. Lists are read from the static fragment cache of the
 * labels pop-up, which means labelsWith (or addForm after it) must run first. Robolectric does not
 * hand results between activities on its own, so each result is passed back by hand through
 * receiveResult or onActivityResult. Pictures supplies MediaStore's image rows so the gallery and
 * web flows can save and read files.
 */
package co.valrinia.marketing.catalogs;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import app.catalog.labels.LabelsFragment;
import app.config.ApiUrls;
import app.databinding.ProfileSettingsBaseBinding;
import app.flickr.PixabaySearchFragment;
import app.flickr.SearchPagerAdapter;
import app.labels.model.LabelItem;
import app.util.AppConstants;
import app.util.AppPrefs;
import co.valrinia.marketing.R;
import co.valrinia.marketing.inbuiltGallery.DeviceFolderActivity;
import co.valrinia.marketing.onboarding.SearchCountries;
import co.valrinia.marketing.taxes.CreateNewTax;
import co.valrinia.marketing.utils.PickFromCameraorGallery;
import co.valrinia.marketing.websearch.WebSearchBaseCalss;
import com.google.gson.JsonObject;
import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static co.valrinia.marketing.Waits.waitFor;

/**
 * An item added under a label (3031) is listed in that label (3026); tapping it opens the editor
 * with its fields (4089); an edit is saved (3033) and listed, and a delete (3032) takes it off the list.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AddItemTest {

    /** The device's pictures: MediaStore's images, as DeviceFolderActivity and Glide read them. */
    public static class Pictures extends ContentProvider {
        /**
         * An in-memory database, because create(null) opens no file. Each provider instance built
         * by a test gets its own empty table.
         */
        final SQLiteDatabase db = SQLiteDatabase.create(null);

        public boolean onCreate() {
            // The columns are untyped apart from _id, which SQLite allows. Any column a caller
            // names in a projection or in insert values must be in this list, or the query fails
            // or the insert returns -1.
            db.execSQL("create table images (_id integer primary key, bucket_id, bucket_display_name, datetaken, _data)");
            return true;
        }

        public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            // The URI needs at least three path segments. MediaStore's images URI has the segments
            // external/images/media, so segment 2 is "media". Any other URI, such as one for
            // thumbnails, gets an empty cursor with the requested columns.
            if (!uri.getPathSegments().get(2).equals("media")) return new MatrixCursor(columns); // no thumbnails
            // A fourth segment is a row id. For example, external/images/media/2 selects only the
            // row with _id 2, and the caller's where and args are ignored.
            boolean one = uri.getPathSegments().size() > 3;
            return db.query("images", columns, one ? "_id = ?" : where, one ? new String[]{uri.getLastPathSegment()} : args, null, null, order);
        }

        /**
         * Looks up the row's _data path through query and opens that file in the requested mode.
         * The URI must name an existing row, because the cursor is read without checking
         * moveToFirst.
         */
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            try (Cursor path = query(uri, new String[]{"_data"}, null, null, null)) {
                path.moveToFirst();
                return ParcelFileDescriptor.open(new File(path.getString(0)), ParcelFileDescriptor.parseMode(mode));
            }
        }

        public Uri insert(Uri uri, ContentValues values) {
            // Values that carry no _data are replaced by a single new cache-file path, made unique
            // by System.nanoTime. Clearing them first matters, because columns the table lacks,
            // such as a title, would make db.insert fail and return -1. The caller then writes the
            // picture through openFile on the returned URI.
            if (!values.containsKey("_data")) { // a picture the app saves (insertImage): a new file
                values.clear();
                values.put("_data", new File(getContext().getCacheDir(), System.nanoTime() + ".jpg").getPath());
            }
            // The id that db.insert returns is appended to the URI. The first insert therefore
            // yields .../media/1, which query and openFile later resolve by that id.
            return ContentUris.withAppendedId(uri, db.insert("images", null, values));
        }

        public String getType(Uri uri) {
            return "image/jpeg";
        }

        /**
         * Updates and deletes change nothing and report zero rows.
         */
        public int update(Uri uri, ContentValues values, String where, String[] args) {
            return 0;
        }

        public int delete(Uri uri, String where, String[] args) {
            return 0;
        }
    }

    @BeforeClass
    public static void backend() {
        // Runs once for the class, so stored labels and items persist from one test to the next.
        Backend.fresh();
    }

    /**
     * Builds the form from the intent, then sets the price in zipEdit and clicks save. A null name
     * keeps whatever name the edit intent filled into addressEdit. The helper waits for the form
     * to finish and requires RESULT_OK, so a failed save stops the test at this point.
     */
    private static void save(Intent intent, String name, String price) throws Exception {
        AddItem item = Robolectric.buildActivity(AddItem.class, intent).setup().get();
        if (name != null) item.binding.addressEdit.setText(name);
        item.binding.zipEdit.setText(price);
        item.binding.firstTextView.performClick();
        waitFor(item::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(item).getResultCode());
    }

    /** The item form for the first label of the catalogue's first page, as its + opens it. */
    private static AddItem addForm(String label) {
        // Reads the label id from the pop-up's first fragment, so labelsWith must have run
        // beforehand or the static fragment list is not filled.
        Intent add = new Intent(RuntimeEnvironment.getApplication(), AddItem.class).putExtra("type", "add")
                .putExtra("slable_id", ((LabelsFragment) ParentLablesPopUp.CatalogPagerAdapter.fragments.get(0)).lablesList.get(0).id)
                .putExtra("slable_naem", label);
        return Robolectric.buildActivity(AddItem.class, add).setup().get();
    }

    /** Opens the form's options sheet ("More details"). */
    private static ProfileSettingsBaseBinding moreDetails(AddItem item) {
        // The sheet opens as a dialog, and it only shows once the paused main looper has been
        // idled.
        item.binding.thirtySeventhRelativeLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // DataBindingUtil.getBinding needs the view that the binding was inflated for, which here
        // is the parent of R.id.nested in the latest dialog.
        return DataBindingUtil.getBinding((View) ShadowDialog.getLatestDialog().findViewById(R.id.nested).getParent());
    }

    /** A new label for the account's business, then the labels pop-up that lists it (Home's catalogue picker). */
    private static ParentLablesPopUp labelsWith(String account, String business, String name) throws Exception {
        // These ids decide where labels and items land in the backend store, as the "77/78" key
        // read in webPicturesAreUploadedWithTheItem shows.
        AppPrefs.setAccountId(RuntimeEnvironment.getApplication(), account);
        AppPrefs.setBusinessId(RuntimeEnvironment.getApplication(), business);
        CreateNewLable label = Robolectric.buildActivity(CreateNewLable.class).setup().get();
        label.binding.inputEdit.setText(name);
        label.binding.shareText.performClick();
        // The pop-up must only be opened after the label is saved, or its first load would miss
        // the new label.
        waitFor(label::isFinishing);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ParentLablesPopUp.class)
                .putExtra("mainsize", "0").putExtra("title", "Catalog").putExtra("from", "L");
        ParentLablesPopUp popUp = Robolectric.buildActivity(ParentLablesPopUp.class, open).setup().get();
        LabelsFragment list = (LabelsFragment) ParentLablesPopUp.CatalogPagerAdapter.fragments.get(0);
        // The list fills asynchronously, so a laid-out row is the sign that the labels have
        // arrived.
        waitFor(() -> list.binding.recyclerView.getChildCount() > 0);
        return popUp;
    }

    @Test
    public void addEditAndDeleteAnItem() throws Exception {
        // This test's account and business ids, kept distinct from those of the other tests.
        ParentLablesPopUp popUp = labelsWith("71", "72", "Shoes");
        LabelsFragment list = (LabelsFragment) ParentLablesPopUp.CatalogPagerAdapter.fragments.get(0);
        LabelItem shoes = list.lablesList.get(0);

        Intent add = new Intent(RuntimeEnvironment.getApplication(), AddItem.class).putExtra("type", "add")
                .putExtra("slable_id", shoes.id).putExtra("slable_naem", shoes.title);
        save(add, "Boots", "40");

        // Tapping the label row turns the same fragment's list into that label's items, which is
        // why the wait checks the first title.
        list.binding.recyclerView.getChildAt(0).performClick();
        waitFor(() -> !list.lablesList.isEmpty() && list.lablesList.get(0).title.equals("Boots"));
        assertEquals("Boots", list.lablesList.get(0).title);
        // Tapping the item starts the editor for a result from the pop-up. The peek waits for that
        // start without consuming it, so the get below still returns it.
        list.binding.recyclerView.getChildAt(0).performClick();
        waitFor(() -> shadowOf(popUp).peekNextStartedActivityForResult() != null);
        Intent edit = shadowOf(popUp).getNextStartedActivityForResult().intent;
        assertEquals("Boots", edit.getStringExtra("name"));
        // The price typed as "40" comes back formatted with two decimals.
        assertEquals("40.00", edit.getStringExtra("price"));

        save(edit, null, "45");
        // The editor's OK result is delivered to the pop-up by hand so that it reloads the items.
        popUp.onActivityResult(14, Activity.RESULT_OK, null);
        waitFor(() -> !list.lablesList.isEmpty() && list.lablesList.get(0).price.equals("45.00"));
        assertEquals("45.00", list.lablesList.get(0).price);

        // Reopens the editor with the same edit intent, this time to delete the item, and confirms
        // in the alert dialog.
        AddItem delete = Robolectric.buildActivity(AddItem.class, edit).setup().get();
        delete.binding.eighteenthTextView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_ok).performClick();
        waitFor(delete::isFinishing);
        popUp.onActivityResult(14, Activity.RESULT_OK, null);
        // The reload after the delete leaves the label with no items.
        waitFor(list.lablesList::isEmpty);
        assertTrue(list.lablesList.isEmpty());
    }

    /** "More details" opens the options sheet; ticking discount and specifications shows their fields, and the item keeps them. */
    @Test
    public void moreDetailsSheetAddsDiscountAndSpecs() throws Exception {
        labelsWith("75", "76", "Hats");
        LabelsFragment list = (LabelsFragment) ParentLablesPopUp.CatalogPagerAdapter.fragments.get(0);
        AddItem item = addForm("Hats");
        ProfileSettingsBaseBinding sheet = moreDetails(item);
        // The rows are clicked as real views, so the test first makes sure they were laid out with
        // a height.
        assertTrue("the rows have a size", sheet.relativeLayout4.getHeight() > 0 && sheet.relativeLayout13.getHeight() > 0);
        sheet.relativeLayout4.performClick();
        sheet.relativeLayout13.performClick();
        // textView10 closes the sheet, after which the discount and specification fields must be
        // visible on the form.
        sheet.textView10.performClick();
        assertTrue(item.binding.eighthRelativeLayout.getVisibility() == View.VISIBLE && item.binding.eighthInputLayout.getVisibility() == View.VISIBLE);
        item.binding.addressEdit.setText("Beanie");
        item.binding.zipEdit.setText("20");
        // nameEdit holds the discount and stateEdit the specifications, as the assertions at the
        // end show.
        item.binding.nameEdit.setText("10");
        item.binding.stateEdit.setText("Wool");
        item.binding.firstTextView.performClick();
        waitFor(item::isFinishing);
        // Opens the label's items to read back the saved values.
        list.binding.recyclerView.getChildAt(0).performClick();
        waitFor(() -> !list.lablesList.isEmpty() && list.lablesList.get(0).title.equals("Beanie"));
        assertEquals("Wool", list.lablesList.get(0).specifications);
        assertEquals("10", list.lablesList.get(0).discountValue);
    }

    /** Saving without a name scrolls the form to the name field and shows its error there. */
    @Test
    public void emptyNameShowsItsFieldError() throws Exception {
        // Without label extras the form still validates, and the error is set at once on click, so
        // there is no wait.
        Intent add = new Intent(RuntimeEnvironment.getApplication(), AddItem.class).putExtra("type", "add");
        AddItem item = Robolectric.buildActivity(AddItem.class, add).setup().get();
        item.binding.firstTextView.performClick();
        assertEquals(item.getString(R.string.item_name_error), String.valueOf(item.binding.addressEdit.getError()));
        // A failed validation keeps the form open.
        assertTrue(!item.isFinishing());
    }

    @Test
    public void pickedPictureIsUploadedWithTheItem() throws Exception {
        ParentLablesPopUp popUp = labelsWith("73", "74", "Bags");
        LabelsFragment list = (LabelsFragment) ParentLablesPopUp.CatalogPagerAdapter.fragments.get(0);

        AddItem item = addForm("Bags");
        item.binding.eighteenthRelativeLayout.performClick(); // "Upload images", then "Choose picture"
        ShadowDialog.getLatestDialog().findViewById(R.id.fb_poup).performClick();
        // The chooser intent is kept so the picker's result can later be delivered to the item
        // against it.
        Intent choose = shadowOf(item).getNextStartedActivityForResult().intent;
        // The permission and the mounted storage are set before the picker is built, so the picker
        // finds them in place when it sets up.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PickFromCameraorGallery picker = Robolectric.buildActivity(PickFromCameraorGallery.class, choose).setup().get();
        // Registered under MediaStore's "media" authority before any insert, so the inserts below
        // reach this provider.
        Robolectric.buildContentProvider(Pictures.class).create("media"); // the device's pictures: two in one folder
        for (String name : new String[]{"tote", "strap"}) {
            File file = new File(item.getCacheDir(), name + ".jpg");
            // An 8×8 bitmap written as a real JPEG, so that it can be decoded when it is shown and
            // uploaded.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(file));
            ContentValues picture = new ContentValues();
            // The same bucket_id puts both pictures in one folder. Because _data is given, the
            // insert keeps these values as they are.
            picture.put("bucket_id", 1);
            picture.put("_data", file.getPath());
            item.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picture);
        }
        Intent gallery = shadowOf(picker).getNextStartedActivityForResult().intent; // the app's gallery: the folder, both pictures, Done
        DeviceFolderActivity folders = Robolectric.buildActivity(DeviceFolderActivity.class, gallery).setup().visible().get();
        // The folder tile is tapped first, and the secondary grid is then awaited until both
        // pictures are laid out before they are clicked at positions 0 and 1.
        waitFor(() -> folders.binding.photoGrid.getChildCount() > 0);
        folders.binding.photoGrid.performItemClick(folders.binding.photoGrid.getChildAt(0), 0, 0);
        waitFor(() -> folders.binding.secondaryGrid.getChildCount() > 1);
        folders.binding.secondaryGrid.performItemClick(folders.binding.secondaryGrid.getChildAt(0), 0, 0);
        folders.binding.secondaryGrid.performItemClick(folders.binding.secondaryGrid.getChildAt(1), 1, 0);
        // labelSearch acts as the gallery's Done button.
        folders.binding.topBar.labelSearch.performClick();
        waitFor(folders::isFinishing);
        // Results go back up the chain by hand: from the gallery to the picker, then from the
        // picker to the form.
        shadowOf(picker).receiveResult(gallery, shadowOf(folders).getResultCode(), shadowOf(folders).getResultIntent());
        shadowOf(item).receiveResult(choose, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("the pictures are listed, the add tile after them", 3, item.binding.recyclerView.getAdapter().getItemCount());
        item.binding.addressEdit.setText("Tote");
        item.binding.zipEdit.setText("30");
        item.binding.firstTextView.performClick();
        // dataSent shows that the item was sent. The static selectedImages is emptied once the
        // uploads are done, and it must be empty here or it would carry over to the next test.
        waitFor(() -> item.dataSent && AddItem.selectedImages.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the upload dialog's done tick
        assertTrue("the screen closes once the picture is uploaded", item.isFinishing());

        list.binding.recyclerView.getChildAt(0).performClick();
        waitFor(() -> !list.lablesList.isEmpty() && list.lablesList.get(0).title.equals("Tote"));
        // The second tap on the item row opens the editor, whose intent lists the ids and URIs of
        // the uploaded pictures.
        list.binding.recyclerView.getChildAt(0).performClick();
        waitFor(() -> shadowOf(popUp).peekNextStartedActivityForResult() != null);
        Intent edit = shadowOf(popUp).getNextStartedActivityForResult().intent;
        // Both picked pictures were uploaded with the item.
        assertEquals(2, edit.getStringArrayListExtra("ids_array").size());
        try (InputStream shown = new URL(edit.getStringArrayListExtra("uris_array").get(0)).openStream()) {
            assertTrue("the picture is served where the editor loads it", shown.readAllBytes().length > 0);
        }
    }

    /** "From the web": two pictures found on Pixabay are saved to the device, listed before one add tile and uploaded with the item. */
    @Test
    public void webPicturesAreUploadedWithTheItem() throws Exception {
        labelsWith("77", "78", "Cups");
        for (String name : new String[]{"red", "blue"}) { // the web's pictures, each at its own address
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            String url = ApiUrls.local("https://cdn.pixabay.com/" + name + ".jpg");
            // ISO-8859-1 maps each byte from 0 to 255 to exactly one character, so the JPEG bytes
            // survive being handed over as a String and read back unchanged, which UTF-8 would not
            // guarantee.
            Backend.start().onOpen(url, (r, s) -> new String(jpeg.toByteArray(), StandardCharsets.ISO_8859_1));
            JsonObject hit = new JsonObject();
            hit.addProperty("tags", name + " cup");
            hit.addProperty("previewURL", url);
            hit.addProperty("largeImageURL", url);
            // A stored search hit whose preview and large-image URLs both point at the served
            // picture.
            Backend.start().store.add("", "Pixabay", "id", hit);
        }
        AddItem item = addForm("Cups");
        item.binding.eighteenthRelativeLayout.performClick(); // "Upload images", then "From the web"
        ShadowDialog.getLatestDialog().findViewById(R.id.gp_poup).performClick();
        Intent web = shadowOf(item).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The picked web pictures are saved to the device, so MediaStore needs a provider here
        // too.
        Robolectric.buildContentProvider(Pictures.class).create("media");
        WebSearchBaseCalss search = Robolectric.buildActivity(WebSearchBaseCalss.class, web).setup().visible().get();
        search.searchEdit.setText("cup");
        // 3 is EditorInfo.IME_ACTION_SEARCH, the keyboard's search key, which starts the query.
        search.searchEdit.onEditorAction(3);
        GridView grid = PixabaySearchFragment.getPhotoGrid((PixabaySearchFragment) SearchPagerAdapter.fragmentCache.get(0));
        waitFor(() -> grid.getChildCount() == 2);
        // Clicking each thumbnail selects both pictures before Done.
        for (int i = 0; i < 2; i++) grid.getChildAt(i).findViewById(R.id.thumb_picture).performClick();
        search.editButton.performClick(); // Done
        waitFor(search::isFinishing);
        shadowOf(item).receiveResult(web, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertEquals("both pictures, then one add tile", 3, item.binding.recyclerView.getAdapter().getItemCount());
        item.binding.addressEdit.setText("Mug");
        item.binding.zipEdit.setText("9");
        item.binding.firstTextView.performClick();
        waitFor(() -> item.dataSent && AddItem.selectedImages.isEmpty());
        // The backend keeps the uploaded pictures under "account/business", so this reads exactly
        // this test's two.
        List<JsonObject> kept = Backend.start().store.list("77/78", "Pictures");
        assertEquals(2, kept.size());
    }

    /** "Track stock" shows the count inside the stock section; an item in stock with 25 left keeps them. */
    @Test
    public void trackedStockCountIsSaved() throws Exception {
        labelsWith("91", "92", "Pens");
        LabelsFragment list = (LabelsFragment) ParentLablesPopUp.CatalogPagerAdapter.fragments.get(0);
        AddItem item = addForm("Pens");
        ProfileSettingsBaseBinding sheet = moreDetails(item); // "Track stock", Done
        // relativeLayout19 ticks "Track stock", and textView10 then closes the sheet.
        sheet.relativeLayout19.performClick();
        sheet.textView10.performClick();
        // The stock section is shown after a delay, so the looper runs for a second before its
        // height is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue("the count shows", item.binding.countryEdit.isShown() && item.binding.countryEdit.getHeight() > 0);
        item.binding.addressEdit.setText("Pen");
        item.binding.zipEdit.setText("2");
        item.binding.countryEdit.setText("25");
        item.binding.firstTextView.performClick();
        waitFor(item::isFinishing);
        list.binding.recyclerView.getChildAt(0).performClick();
        waitFor(() -> !list.lablesList.isEmpty() && list.lablesList.get(0).title.equals("Pen"));
        LabelItem pen = list.lablesList.get(0);
        // The count of 25 comes back as the "T" in-stock flag along with items left of "25".
        assertTrue(pen.trackInventory && pen.inStock.equals("T") && pen.itemsLeft.equals("25"));
    }

    /** With the catalogue's tax setting (5040), a new tax picked on the form is saved with the item and shows when it is reopened. */
    @Test
    public void pickedTaxIsSavedAndShownAgain() throws Exception {
        ParentLablesPopUp popUp = labelsWith("93", "94", "Lamps");
        LabelsFragment list = (LabelsFragment) ParentLablesPopUp.CatalogPagerAdapter.fragments.get(0);
        list.binding.recyclerView.getChildAt(0).performClick(); // the label's items, then +
        // Waits until the fragment lists the label's products and AppConstants.defaultFlag is
        // clear, meaning the request has returned. Only then is the empty view's + tapped.
        waitFor(() -> list.is_products && !AppConstants.defaultFlag);
        list.binding.rlEmpty.performClick();
        // The + starts the form from the pop-up, so the form is built from that intent, with its
        // label extras.
        Intent add = shadowOf(popUp).getNextStartedActivityForResult().intent;
        AddItem item = Robolectric.buildActivity(AddItem.class, add).setup().get();
        ProfileSettingsBaseBinding sheet = moreDetails(item); // "Taxes", Done
        sheet.relativeLayout16.performClick();
        sheet.textView10.performClick();
        // The tax row opens the SearchCountries picker, and its tvName entry is "+New tax".
        item.binding.twentyThirdTextView.performClick(); // the tax row, "+New tax"
        Intent pick = shadowOf(item).getNextStartedActivityForResult().intent;
        SearchCountries picker = Robolectric.buildActivity(SearchCountries.class, pick).setup().get();
        waitFor(() -> !AppConstants.defaultFlag);
        picker.binding.tvName.performClick();
        shadowOf(item).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // After the picker's result arrives, the form starts CreateNewTax, whose saved tax is then
        // passed back to the form.
        Intent create = shadowOf(item).getNextStartedActivityForResult().intent;
        CreateNewTax tax = Robolectric.buildActivity(CreateNewTax.class, create).setup().get();
        tax.binding.etTaxName.setText("GST");
        tax.binding.etTaxPercentage.setText("5");
        tax.binding.tvSave.performClick();
        waitFor(tax::isFinishing);
        shadowOf(item).receiveResult(create, shadowOf(tax).getResultCode(), shadowOf(tax).getResultIntent());
        item.binding.addressEdit.setText("Lamp");
        item.binding.zipEdit.setText("30");
        item.binding.firstTextView.performClick();
        waitFor(item::isFinishing);
        popUp.onActivityResult(14, Activity.RESULT_OK, null);
        // The pop-up reload must have finished, with defaultFlag clear, before the row is tapped.
        waitFor(() -> !list.lablesList.isEmpty() && list.lablesList.get(0).title.equals("Lamp") && !AppConstants.defaultFlag);
        list.binding.recyclerView.getChildAt(0).performClick();
        waitFor(() -> shadowOf(popUp).peekNextStartedActivityForResult() != null);
        AddItem again = Robolectric.buildActivity(AddItem.class, shadowOf(popUp).getNextStartedActivityForResult().intent).setup().get();
        // The reopened form lists the saved tax as the first chip in secondaryTagsLayout.
        assertEquals("GST", ((TextView) again.binding.secondaryTagsLayout.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    /** Saving without a name shows "Enter the item name" over the form; typing a name takes it away. */
    @Test
    public void namePopupGoesOnceANameIsTyped() throws Exception {
        labelsWith("95", "96", "Jars");
        AddItem item = addForm("Jars");
        item.binding.zipEdit.setText("8");
        item.binding.firstTextView.performClick();
        // The prompt is a view added inside sixteenthRelativeLayout, and validation places it
        // there at once on click.
        View popup = item.binding.sixteenthRelativeLayout.findViewById(R.id.rl_main);
        assertEquals("Enter the item name", ((TextView) popup.findViewById(R.id.tv_txt)).getText().toString());
        item.binding.addressEdit.setText("Jar");
        // Typing a name detaches the prompt view from its parent.
        assertEquals(null, popup.getParent());
    }
}
