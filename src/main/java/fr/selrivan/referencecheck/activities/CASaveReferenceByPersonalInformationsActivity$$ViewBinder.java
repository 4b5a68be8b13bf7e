/*
 * Binds the activity's view fields and click handlers from a view source through the Finder, and
 * returns an Unbinder that reverses that work. bind looks up each required view by its resource
 * id, casts it to the field's type and stores it on the target. For the date and validate buttons
 * it also keeps the raw view in the unbinder and installs a debouncing click listener that calls
 * the matching target method. The unbinder holds the target until unbind is called once, which
 * nulls the bound fields and removes both listeners; a second call throws.
 */
package fr.selrivan.referencecheck.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import fr.selrivan.referencecheck.R;

public class CASaveReferenceByPersonalInformationsActivity$$ViewBinder<T extends CASaveReferenceByPersonalInformationsActivity> implements ViewBinder<T> {
    /**
     * The description string passed with each id names the field, and the method where there is
     * one, so a missing required view is reported in terms of the activity member that needed it.
     */
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.saveReferenceByPersonalInformationsNavigationBar, "field 'saveReferenceByPersonalInformationsNavigationBar'");
        target.saveReferenceByPersonalInformationsNavigationBar = finder.castView(view, R.id.saveReferenceByPersonalInformationsNavigationBar, "field 'saveReferenceByPersonalInformationsNavigationBar'");
        view = finder.findRequiredView(source, R.id.saveReferenceByPersonalInformationsInfo1EditText, "field 'saveReferenceByPersonalInformationsInfo1EditText'");
        target.saveReferenceByPersonalInformationsInfo1EditText = finder.castView(view, R.id.saveReferenceByPersonalInformationsInfo1EditText, "field 'saveReferenceByPersonalInformationsInfo1EditText'");
        view = finder.findRequiredView(source, R.id.saveReferenceByPersonalInformationsInfo2EditText, "field 'saveReferenceByPersonalInformationsInfo2EditText'");
        target.saveReferenceByPersonalInformationsInfo2EditText = finder.castView(view, R.id.saveReferenceByPersonalInformationsInfo2EditText, "field 'saveReferenceByPersonalInformationsInfo2EditText'");
        view = finder.findRequiredView(source, R.id.saveReferenceByPersonalInformationsEmailEditText, "field 'saveReferenceByPersonalInformationsEmailEditText'");
        target.saveReferenceByPersonalInformationsEmailEditText = finder.castView(view, R.id.saveReferenceByPersonalInformationsEmailEditText, "field 'saveReferenceByPersonalInformationsEmailEditText'");
        view = finder.findRequiredView(source, R.id.saveReferenceByPersonalInformationsSpinner, "field 'saveReferenceByPersonalInformationsSpinner'");
        target.saveReferenceByPersonalInformationsSpinner = finder.castView(view, R.id.saveReferenceByPersonalInformationsSpinner, "field 'saveReferenceByPersonalInformationsSpinner'");
        view = finder.findRequiredView(source, R.id.saveReferenceByPersonalInformationsDateButton, "field 'saveReferenceByPersonalInformationsDateButton' and method 'onClickDate'");
        target.saveReferenceByPersonalInformationsDateButton = finder.castView(view, R.id.saveReferenceByPersonalInformationsDateButton, "field 'saveReferenceByPersonalInformationsDateButton'");
        // The raw view is kept on the unbinder so its listener can still be removed during unbind,
        // without going through the target's field.
        unbinder.dateButtonView = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been released, so a quick double tap does not run onClickDate twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDate();
            }
        });
        view = finder.findRequiredView(source, R.id.saveReferenceByPersonalInformationsValidateButton, "field 'saveReferenceByPersonalInformationsValidateButton' and method 'onClickValidate'");
        target.saveReferenceByPersonalInformationsValidateButton = finder.castView(view, R.id.saveReferenceByPersonalInformationsValidateButton, "field 'saveReferenceByPersonalInformationsValidateButton'");
        unbinder.validateButtonView = view;
        // Debouncing matters most here because each call to onClickValidate shows the loader and
        // starts a new save task.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickValidate();
            }
        });
        view = finder.findRequiredView(source, R.id.mainLoadingLayout, "field 'mainLoadingLayout'");
        target.mainLoadingLayout = finder.castView(view, R.id.mainLoadingLayout, "field 'mainLoadingLayout'");
        // The returned unbinder is the only handle that can undo these bindings.
        return unbinder;
    }

    /**
     * Kept as a protected hook so a subclass binder can return an InnerUnbinder subclass that
     * clears additional fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the bound target plus the two views that received click listeners, so both can be
     * cleared together later.
     */
    protected static class InnerUnbinder<T extends CASaveReferenceByPersonalInformationsActivity> implements Unbinder {
        /**
         * Set to null after the first unbind and then used as the already-cleared flag.
         */
        private T target;

        View dateButtonView;

        View validateButtonView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call fails fast here instead of reaching unbind(T) with a null target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Listeners are removed through the stored views, so the anonymous click handlers, which
         * capture the target, are no longer reachable from the view tree.
         */
        protected void unbind(T target) {
            target.saveReferenceByPersonalInformationsNavigationBar = null;
            target.saveReferenceByPersonalInformationsInfo1EditText = null;
            target.saveReferenceByPersonalInformationsInfo2EditText = null;
            target.saveReferenceByPersonalInformationsEmailEditText = null;
            target.saveReferenceByPersonalInformationsSpinner = null;
            dateButtonView.setOnClickListener(null);
            target.saveReferenceByPersonalInformationsDateButton = null;
            validateButtonView.setOnClickListener(null);
            target.saveReferenceByPersonalInformationsValidateButton = null;
            target.mainLoadingLayout = null;
        }
    }
}
