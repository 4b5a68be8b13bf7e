/*
 * Footer view that inflates view_footer into itself, binds the footer image through ButterKnife,
 * can replace that image from the footerImage XML attribute, and opens the terms-of-service page
 * in a browser when its text is clicked. Both constructors store the context and then call
 * construct, which must run before any setter because the setters use the bound image field.
 */
package fr.selrivan.referencecheck.views;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.selrivan.referencecheck.R;
import fr.selrivan.referencecheck.utils.CAUtils;

public class CAFooterView extends RelativeLayout {

   @BindView(R.id.footerImageView)
   ImageView footerImageView;

   private Context context;
   private TypedArray typedArray;

   public CAFooterView(Context context, AttributeSet attrs)
   {
      super(context, attrs);
      this.context = context;
      // Read here so construct can apply it; the one-argument constructor leaves typedArray null,
      // and construct then skips the attribute step.
      typedArray= context.obtainStyledAttributes(attrs, R.styleable.CAFooterView);
      construct();
   }

   public CAFooterView(Context context)
   {
      super(context);
      this.context = context;
      construct();
   }

   private void construct()
   {
      LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      // With attachToRoot true, inflate returns this view itself, so binding searches the children
      // just added.
      View view = layoutInflater.inflate(R.layout.view_footer, this, true);

      ButterKnife.bind(this, view);

      // A missing footerImage keeps the layout's own image, because setImage ignores null.
      if (typedArray != null)
      {
         setImage(typedArray.getDrawable(R.styleable.CAFooterView_footerImage));
         typedArray.recycle();
      }
   }

   public void setImage(Drawable drawable)
   {
      if (drawable != null)
         footerImageView.setImageDrawable(drawable);
   }

   public void setImageResource(int imageRes)
   {
      footerImageView.setImageResource(imageRes);
   }

   @OnClick(R.id.footerTermsServiceTextView)
   public void onClickTermsService()
   {
      Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(CAUtils.URL_TERMS_SERVICE));
      context.startActivity(browserIntent);
   }
}
