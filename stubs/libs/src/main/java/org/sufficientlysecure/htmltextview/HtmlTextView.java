package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;

/**
 * Stand-in for html-textview's HtmlTextView (not served): a text view that shows HTML, through
 * Android's own HTML parser.
 */
public class HtmlTextView extends AppCompatTextView {

  public HtmlTextView(Context context) {
    super(context);
  }

  public HtmlTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public HtmlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setHtml(String html) {
    setText(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY));
  }
}
