/*
 * Collects the item's current label ids and opens the picker screen with them preselected. The
 * answer arrives under categoryRequestCode.
 */
package common.app.core.catalog;

import android.view.View;
import co.valrinia.marketing.catalogs.AddItem;

/**
 * Opens the label picker with the item's labels ticked; the picked ones come back to onActivityResult.
 */
public class CategorySectionClickListener implements View.OnClickListener {

    public final AddItem item;

    public CategorySectionClickListener(AddItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        String selected = "";
        // Joins the ids with commas and no trailing comma. Ids 4 and 9 give "4,9"; an empty label
        // list sends "".
        for (int x = 0; x < item.categories.size(); x++)
            selected = selected.length() > 0 ? selected + "," + item.categories.get(x).id : item.categories.get(x).id;
        android.content.Intent intent = new android.content.Intent(item, co.valrinia.marketing.onboarding.SearchCountries.class);
        intent.putExtra("from", "Catalogs");
        intent.putExtra("type", "add");
        intent.putExtra("selected", selected);
        item.startActivityForResult(intent, app.config.AppConfig.categoryRequestCode);
    }

}
