/*
 * Holds typed references to the title, time, content and divider views of the item_notice layout
 * under a FrameLayout root. Callers either inflate the layout through inflate, which forwards the
 * new root to bind, or bind a root that already exists. bind checks four ids in the order content,
 * time, title, line. It stops at the first one not found and reports it by resource name in a
 * NullPointerException.
 */
package com.dratatra.ssqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratatra.ssqd.R;

public final class ItemNoticeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView noticeContent;

    @NonNull
    public final TextView noticeTime;

    @NonNull
    public final TextView noticeTitle;

    @NonNull
    public final View viewLine;

    /**
     * Private, so instances come only from bind, which passes only views it has found.
     */
    private ItemNoticeBinding(@NonNull FrameLayout rootView, @NonNull TextView noticeContent,
            @NonNull TextView noticeTime, @NonNull TextView noticeTitle, @NonNull View viewLine) {
        this.rootView = rootView;
        this.noticeContent = noticeContent;
        this.noticeTime = noticeTime;
        this.noticeTitle = noticeTitle;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, only shapes the root's layout params here; the view is not
        // attached until the optional addView below.
        View root = inflater.inflate(R.layout.item_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNoticeBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the error can name the missing view.
        int id;
        // Every failed check breaks out of this labelled block; the statement after it then reads
        // id, which still holds the failing lookup's id.
        missingId: {
            id = R.id.notice_content;
            TextView noticeContent = rootView.findViewById(id);
            if (noticeContent == null) {
                break missingId;
            }

            id = R.id.notice_time;
            TextView noticeTime = rootView.findViewById(id);
            if (noticeTime == null) {
                break missingId;
            }

            id = R.id.notice_title;
            TextView noticeTitle = rootView.findViewById(id);
            if (noticeTitle == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            return new ItemNoticeBinding((FrameLayout) rootView, noticeContent, noticeTime,
                    noticeTitle, viewLine);
        }
        // For example, a layout lacking notice_time yields a message whose resource name ends in
        // id/notice_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
