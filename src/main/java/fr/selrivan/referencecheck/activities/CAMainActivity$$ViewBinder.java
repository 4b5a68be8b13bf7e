/*
 * Wires the main screen's views and click handlers into a CAMainActivity instance, and later
 * undoes that wiring. bind looks up each required view in source by id, casts it and stores it in
 * the target's fields. It attaches debouncing click listeners that call the target's onClick
 * methods and records the four clickable views in the InnerUnbinder it returns. Calling unbind on
 * that object nulls the target's view fields and detaches the listeners, and it may succeed only
 * once per bind.
 */
package fr.selrivan.referencecheck.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import fr.selrivan.referencecheck.R;

public class CAMainActivity$$ViewBinder<T extends CAMainActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.mainContentLayout, "field 'mainContentLayout'");
    target.mainContentLayout = finder.castView(view, R.id.mainContentLayout, "field 'mainContentLayout'");
    view = finder.findRequiredView(source, R.id.mainErrorLayout, "field 'mainErrorLayout'");
    target.mainErrorLayout = finder.castView(view, R.id.mainErrorLayout, "field 'mainErrorLayout'");
    view = finder.findRequiredView(source, R.id.mainErrorTextView, "field 'mainErrorTextView'");
    target.mainErrorTextView = finder.castView(view, R.id.mainErrorTextView, "field 'mainErrorTextView'");
    // The retry button serves both a field and a click method, so this one lookup feeds the cast,
    // the unbinder reference and the listener.
    view = finder.findRequiredView(source, R.id.mainErrorRetryButton, "field 'mainErrorRetryButton' and method 'onClickRetry'");
    target.mainErrorRetryButton = finder.castView(view, R.id.mainErrorRetryButton, "field 'mainErrorRetryButton'");
    // Kept so that unbind can detach this listener through the unbinder's own reference rather
    // than through the target's field.
    unbinder.retryButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickRetry();
      }
    });
    view = finder.findRequiredView(source, R.id.mainLoadingLayout, "field 'mainLoadingLayout'");
    target.mainLoadingLayout = finder.castView(view, R.id.mainLoadingLayout, "field 'mainLoadingLayout'");
    // The check, save and delete buttons have no field on the target, so the unbinder's reference
    // is the only handle for removing their listeners later.
    view = finder.findRequiredView(source, R.id.mainCheckReferenceButton, "method 'onClickCheckReference'");
    unbinder.checkReferenceButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickCheckReference();
      }
    });
    view = finder.findRequiredView(source, R.id.mainSaveReferenceButton, "method 'onClickSaveReference'");
    unbinder.saveReferenceButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSaveReference();
      }
    });
    view = finder.findRequiredView(source, R.id.mainDeleteReferenceButton, "method 'onClickDeleteReference'");
    unbinder.deleteReferenceButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickDeleteReference();
      }
    });
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own InnerUnbinder subclass that clears
   * extra fields in an overridden unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CAMainActivity> implements Unbinder {
    private T target;

    View retryButton;

    View checkReferenceButton;

    View saveReferenceButton;

    View deleteReferenceButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      // A null target marks a finished unbind, so a second call throws instead of touching the
      // views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mainContentLayout = null;
      target.mainErrorLayout = null;
      target.mainErrorTextView = null;
      // Listeners are removed through the views stored at bind time, which still works after the
      // target's own fields are nulled.
      retryButton.setOnClickListener(null);
      target.mainErrorRetryButton = null;
      target.mainLoadingLayout = null;
      checkReferenceButton.setOnClickListener(null);
      saveReferenceButton.setOnClickListener(null);
      deleteReferenceButton.setOnClickListener(null);
    }
  }
}
