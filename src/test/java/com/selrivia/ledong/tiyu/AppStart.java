/*
 * Opens one screen against the local API server as a logged-in user and waits until a given path
 * has been requested twice. It then prints the visible view tree, one line per non-empty text
 * view, list with an adapter, or image with a drawable, indented two spaces for each level of
 * depth.
 */
package com.selrivia.ledong.tiyu;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrivia.ledong.tiyu.activity.TestActivity;

import org.junit.Test;

import server.ApiServer;

/**
 * The start command of the README (not part of the test run): starts the stand-in API server,
 * launches the launcher screen under Robolectric as a logged-in user and prints what it shows.
 */
public class AppStart extends AppTestBase {

    @Test
    public void start() {
        loggedIn();
        TestActivity activity = start(TestActivity.class);
        // After two answered requests to this path, settle lets the replies reach the screen
        // before anything is printed.
        waitForRequest("/user/adv-list", 2);
        System.out.println("==== " + activity.getClass().getSimpleName() + " (server " + System.getProperty("tiyu.api") + ")");
        print(activity.getWindow().getDecorView(), "");
    }

    private void print(View view, String indent) {
        // An invisible or gone view hides its whole subtree, so neither it nor its children are
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String name = view.getClass().getSimpleName();
        // Only ids in the app's own 0x7f resource package get a name; generated ids and framework
        // ids print none.
        String id = (view.getId() >>> 24) == 0x7f ? idName(view) : "";
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + name + id + ": " + ((TextView) view).getText());
        } else if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            System.out.println(indent + name + id + ": " + ((RecyclerView) view).getAdapter().getItemCount() + " rows");
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            System.out.println(indent + name + id);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private String idName(View view) {
        try {
            return " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
