package com.dratatra.ssqd.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.dratatra.ssqd.base.BaseDialog;
import com.dratatra.ssqd.databinding.DialogMessageBinding;
import com.dratatra.ssqd.databinding.DialogUiBinding;

/**
 * A confirm dialog: title, message, cancel and confirm. Cancel closes it; confirm hands the
 * dialog to the listener, which closes it itself when its work allows.
 */
public final class MessageDialog {

    private MessageDialog() {
    }

    public interface OnListener {

        /** The confirm button was tapped; the dialog is still open. */
        void onConfirm(BaseDialog dialog);

        /** The cancel button was tapped; the dialog is already closed. */
        default void onCancel(BaseDialog dialog) {
        }
    }

    public static final class Builder {

        private final Context context;
        private String title;
        private String message;
        /**
         * Default button texts. setCancel with null or "" hides the cancel button.
         */
        private String cancel = "取消";
        private String confirm = "确定";
        private OnListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        /** An empty title hides the title row. */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /** Text of the cancel button; an empty text hides it and leaves only confirm. */
        public Builder setCancel(String cancel) {
            this.cancel = cancel;
            return this;
        }

        /** Text of the confirm button. */
        public Builder setConfirm(String confirm) {
            this.confirm = confirm;
            return this;
        }

        public Builder setListener(OnListener listener) {
            this.listener = listener;
            return this;
        }

        /** Builds the dialog and shows it. */
        public BaseDialog show() {
            BaseDialog dialog = new BaseDialog(context);
            // Inflating with the dialog's context applies the dialog theme to the layout.
            LayoutInflater inflater = LayoutInflater.from(dialog.getContext());
            DialogUiBinding ui = DialogUiBinding.inflate(inflater);
            // The message layout is attached into the frame's container; the frame supplies the
            // title row and the buttons.
            DialogMessageBinding content = DialogMessageBinding.inflate(inflater, ui.llUiContainer, true);

            if (TextUtils.isEmpty(title)) {
                ui.tvUiTitle.setVisibility(View.GONE);
            } else {
                ui.tvUiTitle.setText(title);
            }
            content.tvMessageMessage.setText(message);

            // vUiLine is hidden together with cancel.
            if (TextUtils.isEmpty(cancel)) {
                ui.tvUiCancel.setVisibility(View.GONE);
                ui.vUiLine.setVisibility(View.GONE);
            } else {
                ui.tvUiCancel.setText(cancel);
            }
            ui.tvUiConfirm.setText(confirm);

            // The dialog is dismissed before the listener runs, so onCancel sees it already
            // closed.
            ui.tvUiCancel.setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.onCancel(dialog);
                }
            });
            // With a listener, closing the dialog is left to onConfirm; without one, confirm just
            // closes it.
            ui.tvUiConfirm.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onConfirm(dialog);
                } else {
                    dialog.dismiss();
                }
            });

            dialog.setContentView(ui.getRoot());
            // The window is sized only after show(), once it has been set up.
            dialog.show();
            Window window = dialog.getWindow();
            if (window != null) {
                // Four fifths of the screen width, as tall as the content.
                int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return dialog;
        }
    }
}
