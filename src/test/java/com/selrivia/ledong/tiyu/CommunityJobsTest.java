/*
 * Drives the community screens under Robolectric against the test ApiServer. Each test logs in,
 * starts a screen, acts through clicks and typed input, and waits for the requests it expects. It
 * then checks both the views and the items the server has stored. Within a test the counts given
 * to waitForRequest run on, so each wait names the total seen so far for that path. The private
 * helpers find a pager's page by its fragment tag, build the intent a post card would send, list
 * one user's server-side marks and read a row as it is bound now. A second login inside a test
 * shows that counts are shared while marks stay per user.
 */
package com.selrivia.ledong.tiyu;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.donkingliang.refresh.HeaderView;
import com.donkingliang.refresh.RefreshLayout;
import com.selrivia.ledong.tiyu.activity.GongBuActivity;
import com.selrivia.ledong.tiyu.activity.TestActivity;
import com.selrivia.ledong.tiyu.activity.shequ.GeRenActivity;
import com.selrivia.ledong.tiyu.activity.shequ.ShiPingActivity;
import com.selrivia.ledong.tiyu.activity.shequ.TuWenActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Community jobs: the discover feed and my collection, picture and video posts, an author's
 * page, and publishing.
 */
public class CommunityJobsTest extends AppTestBase {

    /** the 社区 tab shows the channels, each channel its posts, and 收藏 my collection. */
    @Test
    public void browseFeedByChannelAndCollection() {
        loggedIn();
        TestActivity home = start(TestActivity.class);
        View screen = home.getWindow().getDecorView();
        clickText(screen, "社区");
        // Opening the tab loads the sport list once before any channel feed is asked for.
        waitForRequest("/api/v1/hcom/sportInfo", 1);
        // the shown channel and the one beside it
        waitForRequest("/api/v1/hcom/findList", 2);
        ViewPager channels = home.findViewById(R.id.vp_pingdao);
        // The pager keeps one page per channel the server returned, and the first channel's feed
        // is the one shown.
        assertEquals(8, channels.getAdapter().getCount());
        assertEquals("篮球联赛揭幕战观赛记", text(feed(channels), R.id.tv_title));

        // The filter dialog lists the same channels, and picking one moves the pager to that
        // channel's index, which is 5 in this data.
        click(home, R.id.iv_pingdao);
        clickText(ShadowDialog.getLatestDialog().findViewById(R.id.rv_shaixuan), "滑雪");
        assertEquals(5, channels.getCurrentItem());
        RecyclerView skiing = (RecyclerView) feed(channels);
        // A newly shown channel loads its feed asynchronously, so the test waits for rows and lets
        // layout settle before getChildAt(0) can return a card.
        waitFor(() -> skiing.getAdapter().getItemCount() > 0);
        settle();
        assertEquals(1, skiing.getAdapter().getItemCount());
        assertEquals("崇礼今年第一场雪", text(skiing, R.id.tv_title));
        // Robolectric records the started activity instead of launching it, so the intent is read
        // back from the shadow and the post id travels as a string extra.
        skiing.getChildAt(0).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(ShiPingActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("2", opened.getStringExtra("h_com_id"));

        clickText(home.findViewById(R.id.tb_yhj), "收藏");
        // Choosing the collection tab moves the outer pager to page 1 and sends the first
        // collection request.
        waitForRequest("/api/v1/hcom/collectionList", 1);
        ViewPager pages = home.findViewById(R.id.vp_yhj);
        assertEquals(1, pages.getCurrentItem());
        RecyclerView collection = pageOf(pages, 1).findViewById(R.id.recylerview);
        assertEquals(1, collection.getAdapter().getItemCount());
        assertEquals("草原天路骑行攻略", text(collection, R.id.tv_title));

        // 刘洋's 收藏 holds only his own collection
        loggedInAs("13500135000");
        TestActivity other = start(TestActivity.class);
        clickText(other.getWindow().getDecorView(), "社区");
        clickText(other.findViewById(R.id.tb_yhj), "收藏");
        waitForRequest("/api/v1/hcom/collectionList", 2);
        RecyclerView hisCollection = pageOf(other.findViewById(R.id.vp_yhj), 1).findViewById(R.id.recylerview);
        // The collection is stored per user, so the second user gets an empty list even though the
        // first user has one.
        assertEquals(0, hisCollection.getAdapter().getItemCount());
    }

    /** a picture post: like, collect, follow the author, more replies and comments, comment, reply, like a comment; another user's marks are his own. */
    @Test
    public void picturePost() {
        loggedIn();
        // This is the first picView of the test, and the header shows the server's comment count
        // before any action.
        TuWenActivity post = openPicturePost(1);
        RecyclerView comments = post.findViewById(R.id.dialog_bottomsheet_rv_lists);
        View screen = post.getWindow().getDecorView();
        assertEquals("周末羽毛球约起来", text(screen, R.id.tv_title));
        assertEquals("共8条评论", text(screen, R.id.tv_pinglun1));

        // A like sends hComAgress and raises the count by one, from 18 to 19, in the view and on
        // the server; stored numbers compare as doubles.
        click(post, R.id.cb_dianzan);
        waitForRequest("/api/v1/hcom/hComAgress", 1);
        assertEquals("19", text(screen, R.id.tv_dianzan));
        assertEquals(19.0, item("posts", "id", 1.0).get("agree_number"));
        // A second click on the same box undoes the like through upComAgress, so both counts go
        // back to 18.
        click(post, R.id.cb_dianzan);
        waitForRequest("/api/v1/hcom/upComAgress", 1);
        assertEquals("18", text(screen, R.id.tv_dianzan));
        assertEquals(18.0, item("posts", "id", 1.0).get("agree_number"));

        click(post, R.id.cb_shocang);
        waitForRequest("/api/v1/hcom/collection", 1);
        assertEquals("7", text(screen, R.id.tv_shocang));
        // Marks are stored as target ids in string form, so the collected post appears here as
        // "1".
        assertTrue(marked(1, "is_collection").contains("1"));

        click(post, R.id.tv_guanzhu);
        waitForRequest("/api/v1/hcom/giveFollow", 1);
        // After following, the button offers the opposite action; the followed author's id is 2.
        assertEquals("取消关注", text(screen, R.id.tv_guanzhu));
        assertTrue(marked(1, "is_follow").contains("2"));

        // the first page has 3 comments, the first showing 3 of its 4 replies, then "more"
        pullUp(post.findViewById(R.id.refresh_layout));
        waitForRequest("/api/v1/hcom/commentInfo", 2);
        // The second comment page is added below the first, which brings the list to 8 rows.
        assertEquals(8, comments.getAdapter().getItemCount());
        assertEquals("求带，新手可以一起吗？", text(boundRow(comments, 7), R.id.tv_content));

        // a new comment goes on top; "more" still loads the replies of its own comment
        click(post, R.id.et_shojihao);
        enter("场地在几楼？");
        waitForRequest("/api/v1/hcom/comment", 1);
        // A new top-level comment is inserted at row 0. That shifts the older rows down by one, so
        // the "more" row looked up next is at 5.
        assertEquals("场地在几楼？", text(boundRow(comments, 0), R.id.tv_content));
        View more = boundRow(comments, 5).findViewById(R.id.ll_more);
        assertEquals("共4条回复，展开更多", text(more, R.id.tv_more));
        more.performClick();
        // The expand request is the third commentInfo: the first page, the pulled second page,
        // then this one.
        waitForRequest("/api/v1/hcom/commentInfo", 3);
        assertEquals("回复 @张伟：记得带球拍。", text(boundRow(comments, 5), R.id.tv_content));

        // Tapping a comment's group makes the next entry a reply to that comment rather than a new
        // top-level comment.
        boundRow(comments, 1).findViewById(R.id.rl_group).performClick();
        idle();
        enter("好的，不见不散");
        waitForRequest("/api/v1/hcom/comment", 2);
        // The reply lands under its parent's rows, at row 6 here, and the server stores it with
        // the parent's com_id as top_com_id.
        assertEquals("好的，不见不散", text(boundRow(comments, 6), R.id.tv_content));
        Map<String, Object> reply = item("comments", "content", "好的，不见不散");
        assertEquals(1.0, reply.get("top_com_id"));
        assertEquals("1", reply.get("h_com_id"));

        boundRow(comments, 1).findViewById(R.id.ll_like).performClick();
        waitForRequest("/api/v1/hcom/giveAgress", 1);
        assertEquals("4", text(boundRow(comments, 1), R.id.tv_like_count));
        assertEquals(4.0, item("comments", "com_id", 1.0).get("agree_number"));
        // The header count reached 10 because the comment and the reply were each added to the
        // original 8.
        assertEquals("共10条评论", text(screen, R.id.tv_pinglun1));
        assertEquals(10.0, item("posts", "id", 1.0).get("comment_number"));

        // 刘洋 sees the shared counts but none of 张伟's marks, and likes and collects for himself
        click(post, R.id.cb_dianzan);
        waitForRequest("/api/v1/hcom/hComAgress", 2);
        loggedInAs("13500135000");
        TuWenActivity his = openPicturePost(2);
        RecyclerView hisComments = his.findViewById(R.id.dialog_bottomsheet_rv_lists);
        screen = his.getWindow().getDecorView();
        // Follow state belongs to the user, so the second user sees the plain follow label.
        assertEquals("关注", text(screen, R.id.tv_guanzhu));
        click(his, R.id.cb_dianzan);
        waitForRequest("/api/v1/hcom/hComAgress", 3);
        // The like count is shared: 19 from the first user plus this like makes 20, and the
        // collection count goes from 7 to 8 the same way.
        assertEquals("20", text(screen, R.id.tv_dianzan));
        click(his, R.id.cb_shocang);
        waitForRequest("/api/v1/hcom/collection", 2);
        assertEquals("8", text(screen, R.id.tv_shocang));
        boundRow(hisComments, 1).findViewById(R.id.ll_like).performClick();
        waitForRequest("/api/v1/hcom/giveAgress", 2);
        // The comment like likewise adds to the first user's, going from 4 to 5.
        assertEquals("5", text(boundRow(hisComments, 1), R.id.tv_like_count));

        // two more comments push 张伟's group to page 2; its "more" there loads its own next replies
        click(his, R.id.et_shojihao);
        enter("几点开始？");
        waitForRequest("/api/v1/hcom/comment", 3);
        click(his, R.id.et_shojihao);
        enter("需要带水吗？");
        waitForRequest("/api/v1/hcom/comment", 4);
        // The post is reopened so the comment pages are rebuilt from the server with the two new
        // comments on top.
        TuWenActivity again = openPicturePost(3);
        RecyclerView rows = again.findViewById(R.id.dialog_bottomsheet_rv_lists);
        pullUp(again.findViewById(R.id.refresh_layout));
        // The count of 6 is the total of commentInfo requests in this whole test, including those
        // made when each screen opened.
        waitForRequest("/api/v1/hcom/commentInfo", 6);
        // With two more top-level comments the original group is pushed onto page 2, so its rows
        // start further down.
        assertEquals("体育馆的场地确实不错，下周一起打！", text(boundRow(rows, 3), R.id.tv_content));
        more = boundRow(rows, 7).findViewById(R.id.ll_more);
        // The group's "more" row is now at 7 and reports 5 replies, because the reply added
        // earlier counts too.
        assertEquals("共5条回复，展开更多", text(more, R.id.tv_more));
        more.performClick();
        waitForRequest("/api/v1/hcom/commentInfo", 7);
        assertEquals("回复 @李娜：好，九点体育馆门口见。", text(boundRow(rows, 7), R.id.tv_content));
    }

    /** a video post: like, collect, unfollow the author, open the comments, comment, reply, like a comment. */
    @Test
    public void videoPost() {
        loggedIn();
        // Post 2 is a video, so its screen loads through videoView instead of picView.
        ShiPingActivity post = start(postIntent(ShiPingActivity.class, 2));
        waitForRequest("/api/v1/hcom/videoView", 1);
        View screen = post.getWindow().getDecorView();
        assertEquals("崇礼今年第一场雪", text(screen, R.id.zq_title));
        assertEquals("56", text(screen, R.id.tv_dianzan));

        click(post, R.id.cb_dianzan);
        waitForRequest("/api/v1/hcom/hComAgress", 1);
        // Like and collect each add one (56 to 57 and 20 to 21), and the stored post holds the
        // same numbers.
        assertEquals("57", text(screen, R.id.tv_dianzan));
        click(post, R.id.cb_shocang);
        waitForRequest("/api/v1/hcom/collection", 1);
        assertEquals("21", text(screen, R.id.tv_shocang));
        assertEquals(57.0, item("posts", "id", 2.0).get("agree_number"));
        assertEquals(21.0, item("posts", "id", 2.0).get("collection_number"));

        // In this data the first user already follows the author of post 2, so the button starts
        // on the unfollow label.
        assertEquals("取消关注", text(screen, R.id.zq_guanzhu));
        click(post, R.id.zq_guanzhu);
        waitForRequest("/api/v1/hcom/cancelFollows", 1);
        assertEquals("关注", text(screen, R.id.zq_guanzhu));
        // Unfollowing removes the mark on the server; the author's id is 3.
        assertFalse(marked(1, "is_follow").contains("3"));

        // Comments on a video open in a bottom-sheet dialog, so the list and the header are read
        // from that dialog's window.
        click(post, R.id.ll_pinglun);
        waitForRequest("/api/v1/hcom/commentInfo", 1);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RecyclerView comments = sheet.findViewById(R.id.dialog_bottomsheet_rv_lists);
        assertEquals("共1条评论", text(sheet, R.id.tv_pinglun1));
        assertEquals("雪质看起来很棒，准备周末去。", text(boundRow(comments, 0), R.id.tv_content));

        // This input starts a top-level comment, and after sending, the count in the sheet rises
        // from 1 to 2.
        sheet.findViewById(R.id.rl_comment).performClick();
        idle();
        enter("请问有教练吗？");
        waitForRequest("/api/v1/hcom/comment", 1);
        assertEquals("请问有教练吗？", text(boundRow(comments, 0), R.id.tv_content));
        assertEquals("共2条评论", text(sheet, R.id.tv_pinglun1));

        // Row 1 is now the older comment, because the new one took row 0, so the reply goes to
        // that comment.
        boundRow(comments, 1).findViewById(R.id.rl_group).performClick();
        idle();
        enter("我也去");
        waitForRequest("/api/v1/hcom/comment", 2);
        assertEquals("我也去", text(boundRow(comments, 2), R.id.tv_content));
        // The reply's top_com_id is 3.0, the com_id of the older comment.
        assertEquals(3.0, item("comments", "content", "我也去").get("top_com_id"));

        boundRow(comments, 1).findViewById(R.id.ll_like).performClick();
        waitForRequest("/api/v1/hcom/giveAgress", 1);
        assertEquals("6", text(boundRow(comments, 1), R.id.tv_like_count));
        assertEquals(6.0, item("comments", "com_id", 3.0).get("agree_number"));
        // The post's comment_number counts replies as well: 1 existing + 1 comment + 1 reply = 3.
        assertEquals(3.0, item("posts", "id", 2.0).get("comment_number"));
    }

    /** an author's page shows their posts; follow and unfollow. */
    @Test
    public void authorPageFollowAndUnfollow() {
        loggedIn();
        // as TuWenActivity starts it from the author's avatar
        Intent intent = new Intent(context(), GeRenActivity.class);
        // The user id travels as a string extra.
        intent.putExtra("userid", "2");
        GeRenActivity author = start(intent);
        waitForRequest("/api/v1/hcom/focusPeople", 1);
        View screen = author.getWindow().getDecorView();
        assertEquals("李娜", text(screen, R.id.tv_name));
        // The posts figure shown matches the two posts listed below it.
        assertEquals("2", text(screen, R.id.tv_dongtai));
        RecyclerView posts = author.findViewById(R.id.recylerview);
        assertEquals(2, posts.getAdapter().getItemCount());

        assertEquals("关注", text(screen, R.id.tv_guanzhu));
        // The same button sends giveFollow or cancelFollows depending on the current state, and
        // the server mark is checked after each step.
        click(author, R.id.tv_guanzhu);
        waitForRequest("/api/v1/hcom/giveFollow", 1);
        assertEquals("取消关注", text(screen, R.id.tv_guanzhu));
        assertTrue(marked(1, "is_follow").contains("2"));
        click(author, R.id.tv_guanzhu);
        waitForRequest("/api/v1/hcom/cancelFollows", 1);
        assertEquals("关注", text(screen, R.id.tv_guanzhu));
        assertFalse(marked(1, "is_follow").contains("2"));

        // Tapping a post on the author's page opens the picture-post screen with that post's id.
        posts.getChildAt(0).performClick();
        Intent opened = shadowOf(author).getNextStartedActivity();
        assertEquals(TuWenActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("h_com_id"));
    }

    /** the centre button opens publishing; title, text, topic and pictures are sent as a new post. */
    @Test
    public void publishPicturePost() throws IOException {
        loggedIn();
        TestActivity home = start(TestActivity.class);
        // The centre button starts the publishing screen, and next() returns that started
        // activity.
        clickText(home.getWindow().getDecorView(), "发布");
        GongBuActivity publish = next(home);
        View button = publish.findViewById(R.id.tv_gongbu);

        type(publish, R.id.ed_title, "周末滑雪");
        type(publish, R.id.ed_shiyou, "云顶雪场今天人不多");
        // Title and text alone are not enough to enable the button.
        assertFalse(button.isEnabled());
        click(publish, R.id.tv_huati);
        // Opening the topic picker is what requests the sport list, and the picker's rows need an
        // idle pass before they can be clicked.
        waitForRequest("/api/v1/hcom/sportInfo", 1);
        RecyclerView topics = ShadowDialog.getLatestDialog().findViewById(R.id.rv_huati);
        idle();
        clickText(topics, "#滑雪");
        assertEquals("#滑雪", text(publish.getWindow().getDecorView(), R.id.tv_huati));
        // With a topic picked but no pictures yet, the button is still disabled; it is enabled
        // only once pictures are added.
        assertFalse(button.isEnabled());
        pickPictures(publish, picture("ski1.png"), picture("ski2.png"));
        assertTrue(button.isEnabled());

        click(publish, R.id.tv_gongbu);
        waitForRequest("/api/v1/hcom/insert", 1);
        assertEquals("发布成功", toast());
        assertTrue(publish.isFinishing());
        // The new post is read at index 0 of the stored posts.
        Map<String, Object> post = ApiServer.items("posts").get(0);
        assertEquals("周末滑雪", post.get("title"));
        assertEquals("云顶雪场今天人不多", post.get("content"));
        // The skiing topic is sent as sport_id "6", and pic_or_video "1" marks a picture post.
        assertEquals("6", post.get("sport_id"));
        assertEquals("1", post.get("pic_or_video"));
        assertEquals(2, ((List<?>) post.get("pic")).size());
        // Publishing also raises the author's dynamic_number on the server, to 3 here.
        assertEquals(3.0, item("users", "id", 1.0).get("dynamic_number"));
    }

    /** Rules: a failed like changes no count; unliking what the server has not liked changes none either. */
    @Test
    public void failedLikeLeavesTheCount() {
        loggedIn();
        // The failure is armed before the screen starts, so it hits the first like sent.
        ApiServer.failNext("/api/v1/hcom/hComAgress");
        TuWenActivity post = start(postIntent(TuWenActivity.class, 3));
        waitForRequest("/api/v1/hcom/picView", 1);
        View screen = post.getWindow().getDecorView();
        assertEquals("32", text(screen, R.id.tv_dianzan));
        click(post, R.id.cb_dianzan);
        waitForRequest("/api/v1/hcom/hComAgress", 1);
        assertEquals("网络异常，请稍后再试", toast());
        // After the failed request the count shown stays at 32, and only a toast reports the
        // failure.
        assertEquals("32", text(screen, R.id.tv_dianzan));
        // The box now sends an unlike. The server never counted the like, so the count stays at 32
        // both on screen and in storage.
        click(post, R.id.cb_dianzan);
        waitForRequest("/api/v1/hcom/upComAgress", 1);
        assertEquals("32", text(screen, R.id.tv_dianzan));
        assertEquals(32.0, item("posts", "id", 3.0).get("agree_number"));
    }

    /** Rules: publish is enabled only with title, text, topic and media all present; a video goes as a video post. */
    @Test
    public void publishNeedsEveryFieldAndSendsAVideo() throws IOException {
        loggedIn();
        GongBuActivity publish = start(GongBuActivity.class);
        View button = publish.findViewById(R.id.tv_gongbu);
        // Media is added first to show that each of the other fields is still needed.
        pickPictures(publish, picture("ski.mp4"));
        assertFalse(button.isEnabled());
        click(publish, R.id.tv_huati);
        waitForRequest("/api/v1/hcom/sportInfo", 1);
        clickText(ShadowDialog.getLatestDialog().findViewById(R.id.rv_huati), "#滑雪");
        assertFalse(button.isEnabled());
        type(publish, R.id.ed_title, "雪道视频");
        assertFalse(button.isEnabled());
        type(publish, R.id.ed_shiyou, "第一次滑蓝道");
        assertTrue(button.isEnabled());

        // Clearing any one field disables the button again, and refilling it enables the button.
        type(publish, R.id.ed_title, "");
        assertFalse(button.isEnabled());
        type(publish, R.id.ed_title, "雪道视频");
        assertTrue(button.isEnabled());
        RecyclerView grid = publish.findViewById(R.id.recycler);
        // Removing the only media item through its delete icon disables the button until another
        // item is picked.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_del).performClick();
        idle();
        assertFalse(button.isEnabled());
        pickPictures(publish, picture("ski.mp4"));
        assertTrue(button.isEnabled());

        click(publish, R.id.tv_gongbu);
        waitForRequest("/api/v1/hcom/insert", 1);
        Map<String, Object> post = ApiServer.items("posts").get(0);
        assertEquals("雪道视频", post.get("title"));
        // A video post is sent with pic_or_video "2", and its file path sits under the "video"
        // key.
        assertEquals("2", post.get("pic_or_video"));
        assertTrue(((Map<?, ?>) post.get("video")).get("video").toString().endsWith("ski.mp4"));
    }

    /** A refresh the server refuses (here an expired login) still ends, on a channel and in 收藏. */
    @Test
    public void refusedRefreshStillEnds() {
        loggedIn();
        TestActivity home = start(TestActivity.class);
        clickText(home.getWindow().getDecorView(), "社区");
        waitForRequest("/api/v1/hcom/findList", 2);
        clickText(home.findViewById(R.id.tb_yhj), "收藏");
        waitForRequest("/api/v1/hcom/collectionList", 1);
        ViewPager pages = home.findViewById(R.id.vp_yhj);
        ViewPager channels = home.findViewById(R.id.vp_pingdao);
        RefreshLayout channel = (RefreshLayout) feed(channels).getParent();
        RefreshLayout collection = pageOf(pages, 1).findViewById(R.id.refresh_layout);
        // Reset comes after both lists have loaded. The next requests are refused, and the request
        // counts start again from 1.
        ApiServer.reset();

        // Each refresh must end in the failed-refresh header text instead of staying in its
        // refreshing state.
        pullDown(collection);
        waitForRequest("/api/v1/hcom/collectionList", 1);
        assertTrue(find(collection, HeaderView.class).getText().toString().startsWith("刷新失败"));
        // The test switches back to the discover tab so that the channel's refresh layout is the
        // one shown when it is pulled.
        clickText(home.findViewById(R.id.tb_yhj), "发现");
        pullDown(channel);
        waitForRequest("/api/v1/hcom/findList", 1);
        assertTrue(find(channel, HeaderView.class).getText().toString().startsWith("刷新失败"));
    }

    /**
     * Returns the list of the channel that is shown at this moment.
     */
    private View feed(ViewPager channels) {
        return pageOf(channels, channels.getCurrentItem()).findViewById(R.id.recylerview);
    }

    /** The page view of this position (the pagers' fragments live in the activity's manager). */
    private View pageOf(ViewPager pager, int position) {
        FragmentActivity activity = (FragmentActivity) pager.getContext();
        // The pager's fragments are looked up by the tag form the support library's
        // FragmentPagerAdapter gives them, built from the pager id and the position.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + position).getView();
    }

    /** Opens picture post 1 (the n-th picView in all) and waits until its comment list is built. */
    private TuWenActivity openPicturePost(int n) {
        // Always opens post 1; n is only the total number of picView requests the test expects by
        // now.
        TuWenActivity post = start(postIntent(TuWenActivity.class, 1));
        waitForRequest("/api/v1/hcom/picView", n);
        waitFor(() -> ((RecyclerView) post.findViewById(R.id.dialog_bottomsheet_rv_lists)).getAdapter() != null);
        settle();
        return post;
    }

    private Intent postIntent(Class<?> screen, int id) {
        // as DemoAdapter starts a post from its card
        Map<String, Object> post = item("posts", "id", (double) id);
        Intent intent = new Intent(context(), screen);
        intent.putExtra("h_com_id", id + "");
        // String concatenation turns a missing author head into the text "null" instead of
        // failing.
        intent.putExtra("pic", post.get("app_user_head") + "");
        return intent;
    }

    /** What the user with this id has marked so on the server (is_collection, is_follow ...): the target ids. */
    private List<Object> marked(int userId, String kind) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> mark : ApiServer.items("marks")) {
            // user_id is read as a Number so that both a stored double and a stored int match the
            // int argument.
            if (((Number) mark.get("user_id")).intValue() == userId && kind.equals(mark.get("kind"))) {
                out.add(mark.get("target_id"));
            }
        }
        return out;
    }

    /** The row at this position as the list holds it now (no new layout). */
    private View boundRow(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives no holder for a row that is not laid out, so the
        // position must be on screen.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
