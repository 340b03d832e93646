/*
 * An abstract base that keeps final references to a form's views. These are title and description
 * inputs with their TextInputLayout wrappers, an editor container, a scroll area, an error
 * container, three main containers, a list container, three text views and one included
 * ContentSectionBinding. A subclass hands the views to the constructor, which first passes the
 * binding arguments to ViewDataBinding and then stores each view. The fields are public and final,
 * so callers read them directly and cannot replace them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.utils.views.EditTextWithCustomError;

import com.google.android.material.textfield.TextInputLayout;

public abstract class EditorFormBindingBase extends ViewDataBinding {

    //views
    public final LinearLayout rootBar;
    /**
     * The field is headerLayout but the parameter is layoutHeader. editTitle, editDesc and
     * topBarInclude are also named differently from their parameters, so match arguments by
     * position.
     */
    public final RelativeLayout headerLayout;
    public final TextInputLayout inputLayoutTitle;
    public final TextInputLayout inputLayoutDesc;
    public final EditTextWithCustomError editTitle;
    public final EditTextWithCustomError editDesc;
    public final RelativeLayout layoutEditor;
    public final NestedScrollView scrollContent;
    public final RelativeLayout layoutError;
    public final RelativeLayout layoutMainA;
    public final RelativeLayout layoutMainB;
    public final RelativeLayout layoutMainC;
    public final LinearLayout layoutList;
    public final TextView textA;
    public final TextView textB;
    public final TextView textC;
    // includes
    public final ContentSectionBinding topBarInclude;

    /**
     * Arguments are positional. A subclass that swaps two views of the same type, such as edtTitle
     * and edtDesc, still compiles but fills the wrong fields.
     */
    public EditorFormBindingBase(Object bindingComponent, View root, int localFieldCount,
                                    LinearLayout rootBar,
                                    RelativeLayout layoutHeader,

                                    TextInputLayout inputLayoutTitle,
                                    TextInputLayout inputLayoutDesc,
                                    EditTextWithCustomError edtTitle,
                                    EditTextWithCustomError edtDesc,

                                    RelativeLayout layoutEditor,
                                    NestedScrollView scrollContent,
                                    RelativeLayout layoutError,

                                    RelativeLayout layoutMainA,
                                    RelativeLayout layoutMainB,
                                    RelativeLayout layoutMainC,

                                    LinearLayout layoutList,
                                    ContentSectionBinding includeTopBar,

                                    TextView textA,
                                    TextView textB,
                                    TextView textC) {
        super(bindingComponent, root, localFieldCount);
        this.rootBar = rootBar;
        this.headerLayout = layoutHeader;
        this.inputLayoutTitle = inputLayoutTitle;
        this.inputLayoutDesc = inputLayoutDesc;
        this.editTitle = edtTitle;
        this.editDesc = edtDesc;
        this.layoutEditor = layoutEditor;
        this.scrollContent = scrollContent;
        this.layoutError = layoutError;
        this.layoutMainA = layoutMainA;
        this.layoutMainB = layoutMainB;
        this.layoutMainC = layoutMainC;
        this.layoutList = layoutList;
        // The nested binding is only stored; this constructor makes no setContainedBinding call
        // for it.
        this.topBarInclude = includeTopBar;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
    }
}
