/*
 * Shows a two-page contact dialog that checks an email address and a message. Once both pass, it
 * swaps to the second page, hides the keyboard and closes itself after two and a half seconds.
 * onCreateView inflates the layout, keeps the inputs and pages, and wires the floating button to
 * sendMessage. On Lollipop and later the page swap is a circular reveal; earlier versions get a
 * plain visibility switch.
 */
package labs.apps.ac_dc_all_music_ac_dc_songs.V2.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import labs.apps.ac_dc_all_music_ac_dc_songs.R;

public class MessageDialog extends DialogFragment {


    /**
     * Case-insensitive and anchored. The pattern needs a local part of letters, digits and . _ % +
     * -, an @, a host, then a dot and a 2 to 6 letter ending. Text without an @, or ending in a
     * one-letter part, fails.
     */
    public static final Pattern EMAIL_PATTERN = Pattern

            .compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE);

    FloatingActionButton sendButton;
    RelativeLayout dialogPage1;
    RelativeLayout dialogPage2;

    EditText mailInput, messageInput;


    public static boolean isValidEmail(String email) {

        Matcher matcher = EMAIL_PATTERN.matcher(email);

        // find() still requires the whole string to match, because the pattern is anchored at both
        // ends.
        return matcher.find();
    }


    public void sendMessage() {



        // Checks run in order and stop at the first failure, so only one error shows at a time.
        // matches("") is true only for empty text, so text of only spaces passes.
        if (mailInput.getText().toString().matches("")) {

            mailInput.setError(getContext().getResources().getString(R.string.Dialog_message_error));

        } else if (!isValidEmail(mailInput.getText().toString())) {

            mailInput.setError(getContext().getResources().getString(R.string.Dialog_message_email_error_2));

        } else if (messageInput.getText().toString().matches("")) {

            messageInput.setError(getContext().getResources().getString(R.string.Dialog_message_error));

        } else {



            // createCircularReveal exists only from API 21, hence the fallback below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                hideView(dialogPage1);
                revealView(dialogPage2);
            } else {
                dialogPage1.setVisibility(View.GONE);
                dialogPage2.setVisibility(View.VISIBLE);
            }

            View view = this.getDialog().getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }

            // The null check covers a dialog already closed before the 2500 ms delay ends.
            new Handler().postDelayed(() -> {
                if (MessageDialog.this.getDialog() != null) MessageDialog.this.getDialog().dismiss();
            }, 2500);

        }
    }

    void revealView(final View view) {
        // The circle grows from the centre, from radius 0 to half the larger side; a 600 by 400
        // view grows from 0 to 300. The view is made visible right after the animator is created,
        // so the growth is seen.
        Animator mAnimator = ViewAnimationUtils.createCircularReveal(view, view.getMeasuredWidth() / 2, view.getMeasuredHeight() / 2, 0, Math.max(view.getWidth(), view.getHeight()) / 2);
        view.setVisibility(View.VISIBLE);
        mAnimator.start();
    }

    void hideView(final View view) {

        // Shrinks from half the width to 0. The view stays visible while the animation runs and is
        // set to GONE only when it ends.
        Animator mAnimator = ViewAnimationUtils.createCircularReveal(view, view.getMeasuredWidth() / 2, view.getMeasuredHeight() / 2, view.getWidth() / 2, 0);
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.setVisibility(View.GONE);
            }
        });
        mAnimator.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {



        // requestFeature must come before the dialog's content is set, which is why it runs here,
        // before the view is returned.
        this.getDialog().setCanceledOnTouchOutside(false);
        this.getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        View view = inflater.inflate(R.layout.dialog_message, container);



        sendButton = (FloatingActionButton) view.findViewById(R.id.floatingActionButton);
        dialogPage1 = (RelativeLayout) view.findViewById(R.id.PageDialog1);
        dialogPage2 = (RelativeLayout) view.findViewById(R.id.PageDialog2);

        mailInput = (EditText) view.findViewById(R.id.mail);
        messageInput = (EditText) view.findViewById(R.id.message);

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendMessage();
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
