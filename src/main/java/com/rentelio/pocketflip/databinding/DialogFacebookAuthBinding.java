/*
 * Binds a dialog layout: the root is found by its binding tag, and a logo, title, subtitle and two
 * buttons are found by id and exposed to callers as fields. Three variables can be set, but they
 * are only stored: no flag marks them, and executeBindings() writes nothing to any view. Any text
 * or click handling on these views therefore has to come from the code that holds this binding.
 */
package com.rentelio.pocketflip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rentelio.pocketflip.BR;
import com.rentelio.pocketflip.R;
import com.rentelio.pocketflip.domain.entity.GiftCard;
import com.rentelio.pocketflip.domain.entity.Provider;

public class DialogFacebookAuthBinding extends android.databinding.ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the mapBindings() array; slot 0 is left for the tagged root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.facebookLogo, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.subtitle, 3);
    sViewsWithIds.put(R.id.authButton, 4);
    sViewsWithIds.put(R.id.cancelButton, 5);
  }
  public final Button authButton;
  public final Button cancelButton;
  public final ImageView facebookLogo;
  public final TextView subtitleText;
  public final TextView titleText;
  private final RelativeLayout rootLayout;
  private GiftCard giftCard;
  private Boolean authorized;
  private Provider provider;
  /**
   * Starts with every bit set; the constructor's invalidateAll() replaces it before any pass can
   * run.
   */
  private long dirtyFlags = -1;
  
  public DialogFacebookAuthBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Six slots: the root at 0 and the five id-mapped views at 1 to 5, matching the casts below.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.authButton = (Button) bindings[4];
    this.cancelButton = (Button) bindings[5];
    this.facebookLogo = (ImageView) bindings[1];
    this.rootLayout = (RelativeLayout) bindings[0];
    // Only the root carries a binding tag to clear; the views found by id are left as they are.
    this.rootLayout.setTag(null);
    this.subtitleText = (TextView) bindings[3];
    this.titleText = (TextView) bindings[2];
    setRootTag(root);
    invalidateAll();
  }
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 is set, but nothing in executeBindings() tests it.
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  /**
   * Accepts BR.giftCard, BR.authorized and BR.provider and returns false for any other id; a value
   * of the wrong type throws ClassCastException at its cast.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
        switch (variableId) {
            case BR.giftCard :
                setGiftCard((GiftCard) variable);
                break;
            case BR.authorized :
                setAuthorized((Boolean) variable);
                break;
            case BR.provider :
                setProvider((Provider) variable);
                break;
            default:
                variableSet = false;
                break;
        }    return variableSet;
  }

  public void setGiftCard(GiftCard giftCard) {
    // The setters only store the value. They set no dirty bit, and executeBindings() never reads these fields.
    this.giftCard = giftCard;
  }

  public void setAuthorized(Boolean authorized) {
    this.authorized = authorized;
  }

  public void setProvider(Provider provider) {
    this.provider = provider;
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The super call registers no observable fields, so change notifications are always declined.
    switch (localFieldId) {
        default:
            return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        // executeBindings() only clears the pending bits, so hasPendingBindings() returns false until the next invalidateAll().
        this.dirtyFlags = 0;
    }
  }
  public static DialogFacebookAuthBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // A view that lacks this layout's tag is rejected before any of the casts in the constructor
    // run.
    if (!"layout/dialog_facebook_auth_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new DialogFacebookAuthBinding(bindingComponent, view);
  }
}
