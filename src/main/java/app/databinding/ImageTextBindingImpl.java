/*
 * Binds one ExpandableActions.Action.Details to an ImageView and a TextView. setVariable stores
 * the content and sets flag bit 1, and invalidateAll sets bit 2. executeBindings takes and clears
 * the flags under the lock; if either bit was set, it loads the image URL through Glide and writes
 * the text only when it differs from what the view already shows.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.bumptech.glide.Glide;

import app.widget.model.ExpandableActions;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import pk.com.onic.R;

public class ImageTextBindingImpl extends ImageTextBaseBinding {
  /**
   * Bit value 1 means content changed and bit value 2 means everything was invalidated. The
   * initial all-ones value is replaced by invalidateAll in the constructor.
   */
  public long pendingFlags = -1L;

  public final ImageView mboundView1;

  public final TextView mboundView2;

  public ImageTextBindingImpl(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, null));
  }

  private ImageTextBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, 0);
    ((LinearLayout) bindings[0]).setTag(null);
    mboundView1 = (ImageView) bindings[1];
    mboundView1.setTag(null);
    mboundView2 = (TextView) bindings[2];
    mboundView2.setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.pendingFlags;
      this.pendingFlags = 0L;
    }
    ExpandableActions.Action.Details content = this.content;
    // Both dirty bits fall inside mask 3, so either one triggers an update. After invalidateAll, 2
    // & 3 = 2; after setVariable(1, ...), 1 & 3 = 1.
    long contentFlags = dirtyFlags & 3L;
    String imageUrl = null;
    String textValue;
    // With null content, imageUrl and textValue stay null, and the image load and text comparison
    // below still run with those nulls.
    if (contentFlags != 0L && content != null) {
      imageUrl = content.getImage();
      textValue = content.getText();
    } else {
      textValue = null;
    }
    if (contentFlags != 0L) {
      ImageView imageView = mboundView1;
      RequestBuilder<Drawable> request =
          (RequestBuilder<Drawable>) ((RequestManager) Glide.with(imageView)).asDrawable().load(imageUrl);
      boolean changed = false;
      // into starts loading imageUrl into this ImageView, with placeholder resource id 0.
      request.placeholder(0).into(imageView);
      TextView textView = mboundView2;
      // The current text is read for comparison. If both texts are the same object, or the new
      // text is null and the view is empty, nothing is written.
      CharSequence oldText = textView.getText();
      // only touch the view when the text really differs
      if (textValue != oldText && (textValue != null || oldText.length() != 0)) {
        if ((Object) textValue instanceof Spanned) {
          if (textValue.equals(oldText)) {
            return;
          }
        } else {
          // A null on exactly one side counts as a change.
          if ((textValue == null) != (oldText == null)) {
            changed = true;
          } else if (textValue != null) {
            // Texts of equal length are compared char by char. For example, "abc" over "abd" first
            // differs at index 2, so changed becomes true and the scan stops.
            int length = textValue.length();
            if (length != oldText.length()) {
              changed = true;
            } else {
              for (int index = 0; index < length; index++) {
                if (textValue.charAt(index) != oldText.charAt(index)) {
                  changed = true;
                  break;
                }
              }
            }
          }
          // Nothing follows the text update in this method, so returning early skips only setText.
          if (!changed) {
            return;
          }
        }
        textView.setText(textValue);
      }
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return pendingFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Value 2 is the invalidate-all bit, which the mask 3 in executeBindings also covers.
      pendingFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int index, Object data) {
    boolean handled = true;
    // Only index 1 is handled: the new content is stored, bit 1 is set under the lock, and a
    // rebind is requested. Any other index returns false and changes nothing.
    switch (index) {
      case 1: {
        // The cast throws ClassCastException if data is not a Details, while null is stored as is.
        content = (ExpandableActions.Action.Details) data;
        synchronized (this) {
          pendingFlags = (pendingFlags | 1);
        }
        synchronized (this) {
        }
        requestRebind();
        break;
      }
      default: handled = false;
    }
    return handled;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
