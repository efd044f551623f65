/*
 * View-binding (not data-binding) wrapper for a layout whose root is a ConstraintLayout containing
 * a RecyclerView with id faq_list.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.RequiredViews;
import pk.com.onic.R;

public final class FaqListBinding
        implements androidx.viewbinding.ViewBinding
{

    public final ConstraintLayout root;

    public final RecyclerView faqList;

    public FaqListBinding(ConstraintLayout root, RecyclerView faqList)
    {
        this.root = root;
        this.faqList = faqList;
    }

    @Override
    public View getRoot()
    {
        return root;
    }

    /**
     * Casts rootView to ConstraintLayout, so any other root type fails with ClassCastException,
     * and leaves the child lookup to RequiredViews.find.
     */
    public static FaqListBinding bind(View rootView)
    {
        return new FaqListBinding((ConstraintLayout) rootView, RequiredViews.find(rootView, R.id.faq_list));
    }
}
