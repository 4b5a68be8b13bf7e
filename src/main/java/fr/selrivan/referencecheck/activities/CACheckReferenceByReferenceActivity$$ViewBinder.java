package fr.selrivan.referencecheck.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import fr.selrivan.referencecheck.R;
import fr.selrivan.referencecheck.customs.CAButton;
import fr.selrivan.referencecheck.customs.CAEditText;
import fr.selrivan.referencecheck.views.CANavigationBarView;

public class CACheckReferenceByReferenceActivity$$ViewBinder<T extends CACheckReferenceByReferenceActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails binding when the id is absent, so every id bound here must exist in
    // activity_check_reference_by_reference.
    view = finder.findRequiredView(source, R.id.checkReferenceByReferenceNavigationBar, "field 'checkReferenceByReferenceNavigationBar'");
    target.checkReferenceByReferenceNavigationBar = (CANavigationBarView) finder.castView(view, R.id.checkReferenceByReferenceNavigationBar, "field 'checkReferenceByReferenceNavigationBar'");
    view = finder.findRequiredView(source, R.id.checkReferenceByReferenceEditText, "field 'checkReferenceByReferenceEditText'");
    target.checkReferenceByReferenceEditText = (CAEditText) finder.castView(view, R.id.checkReferenceByReferenceEditText, "field 'checkReferenceByReferenceEditText'");
    view = finder.findRequiredView(source, R.id.checkReferenceByReferenceSpinner, "field 'checkReferenceByReferenceSpinner'");
    target.checkReferenceByReferenceSpinner = (Spinner) finder.castView(view, R.id.checkReferenceByReferenceSpinner, "field 'checkReferenceByReferenceSpinner'");
    view = finder.findRequiredView(source, R.id.checkReferenceByReferenceValidateButton, "field 'checkReferenceByReferenceValidateButton' and method 'onClickValidate'");
    target.checkReferenceByReferenceValidateButton = (CAButton) finder.castView(view, R.id.checkReferenceByReferenceValidateButton, "field 'checkReferenceByReferenceValidateButton'");
    // The button is kept here so unbind can detach its click listener later.
    unbinder.view2131492963 = view;
    // The debouncing listener drops taps that come too close together, so a quick double tap
    // starts one check task, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickValidate();
      }
    });
    view = finder.findRequiredView(source, R.id.mainLoadingLayout, "field 'mainLoadingLayout'");
    target.mainLoadingLayout = (RelativeLayout) finder.castView(view, R.id.mainLoadingLayout, "field 'mainLoadingLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CACheckReferenceByReferenceActivity> implements Unbinder {
    private T target;

    View view2131492963;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws. target is cleared only after its fields have been nulled.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.checkReferenceByReferenceNavigationBar = null;
      target.checkReferenceByReferenceEditText = null;
      target.checkReferenceByReferenceSpinner = null;
      // Removing the listener stops the button from keeping a reference to the activity.
      view2131492963.setOnClickListener(null);
      target.checkReferenceByReferenceValidateButton = null;
      target.mainLoadingLayout = null;
    }
  }
}
