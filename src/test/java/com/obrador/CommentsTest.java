/*
 * Drives the comment screens through intents that carry the post id, the parent comment id and
 * whether comments are allowed. openComments builds that intent, and startComments launches
 * CommentActivity and waits until its spinner is GONE, so every assertion runs after a load has
 * ended. The tests cover the listing with its reply counts, opening a reply thread, posting
 * through AddCommentActivity and reading the comment back, the order of field checks on an empty
 * form, a post with comments closed, and both failure paths. prefs reads the app's shared
 * preferences, where a successful post leaves the author name.
 */
package com.obrador;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ui.AppConfig;
import standin.StandInSite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reading and posting comments, against the stand-in site's comments of site-data.json. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

    /**
     * Parent 0 asks for a post's top-level comments; passing a comment's id as the parent lists
     * that comment's replies, as the reply test does with 1.
     */
    private static CommentActivity openComments(int post, int parent, boolean allow) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class)
                .putExtra("comment_post", post).putExtra("comment_parent", parent).putExtra("allow_comments", allow);
        return startComments(intent);
    }

    private static CommentActivity startComments(Intent intent) {
        CommentActivity activity = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
        // The spinner goes GONE at the end of a load whether it succeeded or failed, which is why
        // the failure test can use this same helper.
        TestUtil.waitFor(() -> activity.progressBar.getVisibility() == View.GONE);
        return activity;
    }

    @Test
    public void listsPostCommentsWithReplyCountsAndOpensReplies() {
        CommentActivity comments = openComments(1, 0, true);
        // The title counts the listed level only: post 1 shows 2 top-level comments, and the
        // thread of comment 1 also shows 2 replies.
        assertEquals("Comments (2)", comments.pageTitle.getText().toString());
        assertEquals(2, comments.adapter.getItemCount());
        View first = TestUtil.row(comments.recyclerView, 0);
        assertEquals("Sunil More", TestUtil.text(first, R.id.author_title));
        assertEquals("Good news for everyone.", TestUtil.text(first, R.id.commentsBodyTextView));
        // A row with replies shows its count followed by the replies string, while a row with none
        // shows "Reply".
        assertEquals("2" + comments.getString(R.string.replies_text), TestUtil.text(first, R.id.replyBtn));
        assertEquals("Reply", TestUtil.text(TestUtil.row(comments.recyclerView, 1), R.id.replyBtn));

        first.findViewById(R.id.replyBtn).performClick();
        // The reply button starts its activity through the application, so the intent is read from
        // the application's shadow rather than the activity's.
        Intent replies = shadowOf(comments.getApplication()).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), replies.getComponent().getClassName());
        assertEquals(1, replies.getIntExtra("comment_parent", 0));
        CommentActivity thread = startComments(replies);
        assertEquals("Comments (2)", thread.pageTitle.getText().toString());
        assertEquals("Asha Patil", TestUtil.text(TestUtil.row(thread.recyclerView, 0), R.id.author_title));
        assertEquals("Ravi Deshmukh", TestUtil.text(TestUtil.row(thread.recyclerView, 1), R.id.author_title));
    }

    @Test
    public void postedCommentIsListedBySite() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddCommentActivity.class)
                .putExtra("comment_post", 22);
        AddCommentActivity form = Robolectric.buildActivity(AddCommentActivity.class, intent).setup().get();
        form.nameEditText.setText("Meera Joshi");
        form.emailEditText.setText("meera@example.org");
        form.contentEditText.setText("Lovely evening of music.");
        form.findViewById(R.id.postCommentBtn).performClick();
        // Posting is asynchronous; the result dialog appearing marks the site's answer.
        TestUtil.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog result = ShadowDialog.getLatestDialog();
        // Only the end of the message is pinned, so the opening wording is free to change.
        assertTrue(((TextView) result.findViewById(android.R.id.message)).getText().toString().endsWith("approved"));
        // A successful post stores the author name under "comment_name".
        assertEquals("Meera Joshi", prefs().getString("comment_name", null));

        // "Comments (1)" afterwards means the only comment on post 22 is the one just posted.
        CommentActivity comments = openComments(22, 0, true);
        assertEquals("Comments (1)", comments.pageTitle.getText().toString());
        View row = TestUtil.row(comments.recyclerView, 0);
        assertEquals("Meera Joshi", TestUtil.text(row, R.id.author_title));
        assertEquals("Lovely evening of music.", TestUtil.text(row, R.id.commentsBodyTextView));
    }

    @Test
    public void eachEmptyFieldShowsItsErrorAndPostsNothing() {
        Context app = RuntimeEnvironment.getApplication();
        // With no comment_post extra, the form refuses with the invalid-post toast before looking
        // at any field.
        AddCommentActivity noPost = Robolectric.buildActivity(AddCommentActivity.class,
                new Intent(app, AddCommentActivity.class)).setup().get();
        noPost.findViewById(R.id.postCommentBtn).performClick();
        assertEquals(app.getString(R.string.invalid_post), ShadowToast.getTextOfLatestToast());

        AddCommentActivity form = Robolectric.buildActivity(AddCommentActivity.class,
                new Intent(app, AddCommentActivity.class).putExtra("comment_post", 1)).setup().get();
        View submit = form.findViewById(R.id.postCommentBtn);
        // Fields are checked in the order name, email, comment, and each click reports only the
        // first empty one, so filling them one at a time steps through the three errors.
        submit.performClick();
        assertEquals(app.getString(R.string.error_name_field), ShadowToast.getTextOfLatestToast());
        form.nameEditText.setText("Meera Joshi");
        submit.performClick();
        assertEquals(app.getString(R.string.error_email_field), ShadowToast.getTextOfLatestToast());
        form.emailEditText.setText("meera@example.org");
        submit.performClick();
        assertEquals(app.getString(R.string.error_comment_field), ShadowToast.getTextOfLatestToast());
        // No stored name and no result dialog show that none of the failing clicks posted
        // anything.
        assertFalse(prefs().contains("comment_name"));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void commentsNotAllowed() {
        CommentActivity comments = openComments(1, 0, false);
        comments.findViewById(R.id.addCommentBtn).performClick();
        assertEquals("New comments are not allowed on this posts", ShadowToast.getTextOfLatestToast());
        // With comments closed, the reply button is blocked too: tapping the second row's button
        // starts nothing.
        TestUtil.row(comments.recyclerView, 1).findViewById(R.id.replyBtn).performClick();
        assertNull(shadowOf(comments).getNextStartedActivity());

        CommentActivity open = openComments(1, 0, true);
        open.findViewById(R.id.addCommentBtn).performClick();
        Intent add = shadowOf(open).getNextStartedActivity();
        assertEquals(AddCommentActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(1, add.getIntExtra("comment_post", 0));
    }

    @Test
    public void failedLoadIsToldAndEnds() {
        // offline runs the block with the network cut; the load ends with the connection-error
        // toast.
        TestUtil.offline(() -> openComments(1, 0, true));
        assertEquals("Error connecting to server", ShadowToast.getTextOfLatestToast());

        // Pointing the site at a path it does not serve gives a server error rather than no
        // network; that load also ends and shows one more toast, making two in all.
        TestUtil.siteAt(StandInSite.url() + "/wp-json/gone/");
        openComments(1, 0, true);
        assertEquals(2, ShadowToast.shownToastCount());
    }

    private static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(AppConfig.sharedPrefName, Context.MODE_PRIVATE);
    }
}
