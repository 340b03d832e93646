/*
 * Writes the input's text into the custom field whose index the input carries in its tag, after
 * each edit.
 */
package common.app.core.catalog;

import android.text.Editable;
import android.text.TextWatcher;
import co.valrinia.marketing.catalogs.AddItem;

/**
 * Keeps the custom field at the input's tag index in step with its text.
 */
public class CustomFieldTextWatcher implements TextWatcher {

    public final AddItem item;
    public final android.widget.EditText editText;

    public CustomFieldTextWatcher(AddItem item, android.widget.EditText editText) {
        this.item = item;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The tag must be an Integer. The bounds check skips stale indexes: if the list has shrunk
        // to 2 fields, a tag of 3 is ignored.
        int index = (Integer) editText.getTag();
        if (index >= 0 && index < item.customFields.size())
            item.customFields.get(index).keyValue = s.toString();
    }

}
