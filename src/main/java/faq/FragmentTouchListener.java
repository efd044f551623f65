/*
 * Touch listener for the email-ticket form that lets the description field scroll inside a
 * scrolling parent. While that field has focus, it stops the parent from intercepting touches.
 */
package faq;

import android.view.MotionEvent;
import android.view.View;

import app.databinding.InquiryFormBindingBase;

import com.alsabex.selfcare.v2.faq.view.SendEmailTicketFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentTouchListener implements View.OnTouchListener {
    public final SendEmailTicketFragment fragment;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        SendEmailTicketFragment sendEmailTicketFragment = fragment;
        int i = SendEmailTicketFragment.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(sendEmailTicketFragment, "this$0");
        InquiryFormBindingBase inquiryFormBindingBase = sendEmailTicketFragment.binding;
        boolean z = false;
        // Throws if the fragment's binding has not been set yet, so the listener must only receive
        // touches after the view is bound.
        if (inquiryFormBindingBase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else if (!inquiryFormBindingBase.descriptionInput.hasFocus()) {
            return false;
        } else {
            // Returning false lets the view still handle the touch itself. Only a scroll action
            // (the masked value 8, with 255 as the action mask) allows the parent to intercept
            // again and is consumed.
            view.getParent().requestDisallowInterceptTouchEvent(true);
            // Hand touch handling back to the parent on a scroll event
            if ((motionEvent.getAction() & 255) == 8) {
                z = true;
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return z;
        }
    }

    public FragmentTouchListener(SendEmailTicketFragment fragment) {
        this.fragment = fragment;
    }
}
