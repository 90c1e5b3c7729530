/*
 * Sets a TextView's text either from a string resource or from the raw attribute value.
 */
package io.fennemex.oversea.customer.fragment.skin;

import android.view.View;
import android.widget.TextView;

public class TextAttr extends BaseSkinAttr {
    public TextAttr(IResourceFileUtil resourceFileUtil) {
        super(resourceFileUtil);
    }

    @Override
    public void doApply(View view) {
        if (view instanceof TextView) {
            if(isStringType()){
                ((TextView) view).setText(resourceFileUtil.getString(entryName));
            } else {
                ((TextView) view).setText(entryName);
            }
        }
    }


    public boolean isStringType(){
        return "string".equalsIgnoreCase(entryType);
    }

    @Override
    public void parse(String attrName, String attrValue) {
        super.parse(attrName, attrValue);
        // Replaces the base result. "@string/title" looks up "title". Anything else, even
        // "@color/x", gets type "stringValue" with the whole value as entryName, and is shown
        // literally as typed.
        if (attrValue.startsWith("@string/")) {//例如android:text="@string/title"
            this.entryName = attrValue.replace("@string/", "");
            this.entryType = "string";
        } else {//android:text="hello"
            this.entryType = "stringValue";
            this.entryName = attrValue;
        }
    }
}
