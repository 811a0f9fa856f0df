/*
 * Drives the registration screens under Robolectric against the local ApiServer. Every test first
 * logs in, then starts one activity from an Intent carrying the extras that screen reads, and
 * waits for the requests the screen makes. It then clicks rows and buttons and checks three
 * things: the next started Intent, the toast shown, and the items ApiServer stored. The count
 * given to waitForRequest grows per path within a test, so the same path with 2 waits for its
 * second request. Screens are chained by starting the next one from the Intent the previous one
 * started. File picks go through pickFile, which runs the picker activity and hands its result
 * back.
 */
package com.selrivia.ledong.tiyu;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.selrivia.ledong.tiyu.activity.tiyu.FuWuActivity;
import com.selrivia.ledong.tiyu.activity.tiyu.GongShiActivity;
import com.selrivia.ledong.tiyu.activity.tiyu.LiShiActivity;
import com.selrivia.ledong.tiyu.activity.tiyu.SaiHoActivity;
import com.selrivia.ledong.tiyu.activity.tiyu.ShangChuanActivity;
import com.selrivia.ledong.tiyu.activity.tiyu.ShenHeActivity;
import com.selrivia.ledong.tiyu.activity.tiyu.ToPiaoActivity;
import com.selrivia.ledong.tiyu.activity.tiyu.XieYiActivity;
import com.selrivia.ledong.tiyu.frame.fileselet.AllFileActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs on registration event types, agreements and forms, applications with their fields and
 * files, review status, post-event materials, the public list with voting, and an application's
 * details sent by e-mail.
 */
public class RegistrationJobsTest extends AppTestBase {

    /**
     * Path of the details request. Review, materials, vote and details screens all fetch it, so a
     * test counts it cumulatively as each new screen opens or a vote refreshes the page.
     */
    private static final String DETAILS = "/api/event/getDetailsById";
    /**
     * Path that creates a new application. submitApplication checks that it gets no request while
     * a required file is missing, then counts one failed send and one retried send.
     */
    private static final String ADD = "/api/event/addUserEvent";

    // the event types under the banner; a type opens its agreement, the banner an application
    @Test
    public void eventTypesAndBanner() {
        loggedIn();
        FuWuActivity types = start(FuWuActivity.class);
        waitForRequest("/api/event/getEventType", 1);
        waitForRequest("/api/event/showBanner", 1);
        RecyclerView list = types.findViewById(R.id.rv_tiyu);
        // The type list from getEventType holds four rows. The first row's title is the same text
        // later passed on as the agreement's title extra.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("体育赛事补贴申报", text(row(list, 0), R.id.tv_title));

        // The first row's apply button must start the agreement screen with that row's type id and
        // title. These are the extras agreementAndEmailedForms starts XieYiActivity with.
        row(list, 0).findViewById(R.id.tv_shenbao).performClick();
        Intent agreement = shadowOf(types).getNextStartedActivity();
        assertEquals(XieYiActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("1", agreement.getStringExtra("event_type_id"));
        assertEquals("体育赛事补贴申报", agreement.getStringExtra("title"));

        ViewGroup banner = types.findViewById(R.id.bn_ban);
        // The banner is measured and laid out at a fixed 1080 by 400 pixels. This gives its pages
        // a size before the child of its first page is clicked.
        banner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 1080, 400);
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        // The banner entry opens the details screen with leixing 0 and step_num 1. The details
        // helper at the end of this class builds the same extras.
        Intent details = shadowOf(types).getNextStartedActivity();
        assertEquals(ToPiaoActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("4", details.getStringExtra("user_event_id"));
        assertEquals("0", details.getStringExtra("leixing"));
        assertEquals("1", details.getStringExtra("step_num"));

        // The history and public-list buttons each start their own screen, and only the started
        // component is checked.
        click(types, R.id.tv_lishi);
        assertEquals(LiShiActivity.class.getName(), shadowOf(types).getNextStartedActivity().getComponent().getClassName());
        click(types, R.id.tv_gongshi);
        assertEquals(GongShiActivity.class.getName(), shadowOf(types).getNextStartedActivity().getComponent().getClassName());
    }

    // the agreement and the forms to download, sent to the e-mail typed; agreeing opens the form
    @Test
    public void agreementAndEmailedForms() {
        loggedIn();
        // Extras as the type row sends them. event_type_id selects both the agreement text and the
        // downloadable files requested next.
        XieYiActivity agreement = start(new Intent(context(), XieYiActivity.class).putExtra("event_type_id", "1")
                .putExtra("leixing", "0").putExtra("title", "体育赛事补贴申报"));
        waitForRequest("/api/event/getAgreementByType", 1);
        waitForRequest("/api/event/getFileByEventType", 1);
        View root = agreement.getWindow().getDecorView();
        assertEquals("体育赛事补贴申报协议", text(root, R.id.tv_title1));
        // With one downloadable file, the file text is that file's name followed by a single line
        // break.
        assertEquals("申报表模板\n", text(root, R.id.tv_biao));

        // The address goes into the input reached by clicking the search field. The download
        // button then mails the type's file to whatever was entered there.
        click(agreement, R.id.ed_sosuo);
        enter("li@example.com");
        click(agreement, R.id.tv_xiazai);
        waitForRequest("/api/event/sendEmailByEventFileId", 1);
        assertEquals("下载成功", toast());
        // The stored mail record carries both the entered address and the name of the file that
        // was sent.
        assertEquals("li@example.com", last("mails").get("email"));
        assertEquals("申报表模板", last("mails").get("file_name"));

        // Agreeing opens the form screen in upload mode, carrying the same type id it was given.
        click(agreement, R.id.tv_tongyi);
        Intent form = shadowOf(agreement).getNextStartedActivity();
        assertEquals(ShangChuanActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("1", form.getStringExtra("event_type_id"));
        assertEquals("上传", form.getStringExtra("leixing"));
    }

    // an application with typed fields, a region, a picked picture and a file from the file
    // picker; the file to fill in is required, and a server error keeps the form to send again
    @Test
    @SuppressWarnings("unchecked")
    public void submitApplication() throws IOException {
        loggedIn();
        // Storage access is granted first, because the picks below place their files in external
        // storage.
        grantStorage();
        ShangChuanActivity form = start(new Intent(context(), ShangChuanActivity.class).putExtra("event_type_id", "1")
                .putExtra("title", "体育赛事补贴申报").putExtra("leixing", "上传"));
        waitForRequest("/api/event/getFieldByType", 1);
        waitForRequest("/api/event/getFileByEventType", 1);
        RecyclerView fields = form.findViewById(R.id.rv_xiangmu);
        RecyclerView files = form.findViewById(R.id.rv_shnagchuan);
        // Type 1 gives nine field rows and three file rows, from the field and file requests just
        // awaited.
        assertEquals(9, fields.getAdapter().getItemCount());
        assertEquals(3, files.getAdapter().getItemCount());

        // The first four field rows take typed text by position. The first and last of them come
        // back as project_name and contact_phone in the stored application.
        String[] typed = {"冬季越野跑挑战赛", "桥东区体育协会", "周强", "13955556666"};
        for (int i = 0; i < typed.length; i++) {
            row(fields, i).findViewById(R.id.rl_shuru).performClick();
            enter(typed[i]);
        }
        // Row 7 takes typed text too. Rows 4 and 6 are filled by the region dialog, and row 8 by a
        // picture.
        row(fields, 7).findViewById(R.id.rl_shuru).performClick();
        enter("胜利北路28号");
        // Tapping row 4 loads the region list. Confirming the dialog with its default choice fills
        // the district in row 4 and the village in row 6. Later these are stored as county_id 1,
        // rural_name and village_name.
        row(fields, 4).performClick();
        waitForRequest("/api/v1/intserv/regional-list", 1);
        clickText(form.getWindow().getDecorView(), "确定");
        assertEquals("桥东区", text(row(fields, 4), R.id.ed_name));
        assertEquals("东兴村", text(row(fields, 6), R.id.ed_name));
        // Row 8's button opens a picture pick. Its upload is the first upload-photo request, and
        // its stored path ends up in plan_file.
        row(fields, 8).findViewById(R.id.tv_shenbao).performClick();
        idle();
        pickPicture(form);
        waitForRequest("/api/v1/competition/upload-photo", 1);

        // Sending before the required template file is picked only shows a prompt naming that
        // file, and ADD gets no request.
        click(form, R.id.tv_tongyi);
        assertEquals("请上传申报表模板", toast());
        assertEquals(0, ApiServer.requests(ADD));

        // Picking the file for file row 0 makes the second upload-photo request.
        row(files, 0).findViewById(R.id.ll_shangchuan).performClick();
        idle();
        pickFile(form, "form.pdf");
        waitForRequest("/api/v1/competition/upload-photo", 2);

        // failNext makes only the next ADD request fail. The first send therefore shows the
        // network error and leaves the form open with its entries kept.
        ApiServer.failNext(ADD);
        click(form, R.id.tv_tongyi);
        waitForRequest(ADD, 1);
        assertEquals("网络异常，请稍后再试", toast());
        assertFalse(form.isFinishing());

        // The retry reuses the entries already made. ADD's count reaches two, and the form closes
        // on success.
        click(form, R.id.tv_tongyi);
        waitForRequest(ADD, 2);
        assertEquals("成功", toast());
        assertTrue(form.isFinishing());
        List<Map<String, Object>> all = ApiServer.items("user_events");
        // The newest stored application is the last item, which is the one just sent.
        Map<String, Object> application = all.get(all.size() - 1);
        // Numbers in stored items read back as doubles, hence 1.0 for the user id.
        assertEquals(1.0, application.get("user_id"));
        assertEquals("冬季越野跑挑战赛", application.get("project_name"));
        assertEquals("13955556666", application.get("contact_phone"));
        assertEquals("1", application.get("county_id"));
        assertEquals("东兴街道", application.get("rural_name"));
        assertEquals("东兴村", application.get("village_name"));
        assertTrue(((String) application.get("plan_file")).endsWith("photo.png"));
        // step1_file lists the file rows in order, so entry 0 is the picked template.
        List<Map<String, Object>> sent = (List<Map<String, Object>>) application.get("step1_file");
        assertTrue(((String) sent.get(0).get("user_url")).endsWith("form.pdf"));
    }

    // updating a rejected application from its review page: the saved fields and files come
    // back, a field is changed and the missing file added
    @Test
    @SuppressWarnings("unchecked")
    public void updateRejectedApplication() throws IOException {
        loggedIn();
        grantStorage();
        // Update mode: leixing 更新 together with user_event_id 3 makes the form load that saved
        // application of type 4. The saved project name is already in row 0.
        ShangChuanActivity form = start(new Intent(context(), ShangChuanActivity.class).putExtra("event_type_id", "4")
                .putExtra("user_event_id", "3").putExtra("title", "冰雪运动进校园——东兴小学").putExtra("leixing", "更新"));
        waitForRequest("/api/event/getFieldByType", 1);
        // Here the region list is requested at start, so the saved district can be shown by name
        // in row 4.
        waitForRequest("/api/v1/intserv/regional-list", 1);
        RecyclerView fields = form.findViewById(R.id.rv_xiangmu);
        RecyclerView files = form.findViewById(R.id.rv_shnagchuan);
        assertEquals(6, fields.getAdapter().getItemCount());
        assertEquals("冰雪运动进校园——东兴小学", text(row(fields, 0), R.id.ed_name));
        assertEquals("桥东区", text(row(fields, 4), R.id.ed_name));
        assertEquals(3, files.getAdapter().getItemCount());
        // File row 1 already has a saved file, so its button reads as a re-upload.
        assertEquals("重新上传", text(row(files, 1), R.id.tv_shenbao));

        row(fields, 0).findViewById(R.id.rl_shuru).performClick();
        enter("冰雪运动进校园——东兴小学（二期）");
        row(files, 0).findViewById(R.id.ll_shangchuan).performClick();
        idle();
        pickFile(form, "form.pdf");
        waitForRequest("/api/v1/competition/upload-photo", 1);
        // Sending in update mode goes to saveUserEvent rather than ADD, and the form closes on
        // success.
        click(form, R.id.tv_tongyi);
        waitForRequest("/api/event/saveUserEvent", 1);
        assertEquals("上传成功", toast());
        assertTrue(form.isFinishing());
        // The updated record is read at index 2 of user_events. After the update its
        // current_status is 2.
        Map<String, Object> application = ApiServer.items("user_events").get(2);
        assertEquals("冰雪运动进校园——东兴小学（二期）", application.get("project_name"));
        assertEquals(2.0, application.get("current_status"));
        List<Map<String, Object>> sent = (List<Map<String, Object>>) application.get("step1_file");
        assertTrue(((String) sent.get(0).get("user_url")).endsWith("form.pdf"));
        // Entry 1 keeps its earlier saved file, so only entry 0, the one replaced, points at the
        // new pick.
        assertTrue(((String) sent.get(1).get("user_url")).endsWith("ue_3_42.png"));
        // In update mode the three file rows come without any getFileByEventType request.
        assertEquals(0, ApiServer.requests("/api/event/getFileByEventType"));
    }

    // my applications with their review status; a rejected one shows the reason and can be
    // updated, an approved one offers its post-event materials and its details, one waiting for its
    // second step opens the upload screen
    @Test
    public void myApplicationsAndReviewStatus() {
        loggedIn();
        LiShiActivity history = start(LiShiActivity.class);
        // The history screen makes two list requests before its four rows show. Each row's button
        // text gives that row's review status.
        waitForRequest("/api/event/getUserEventListByType", 2);
        RecyclerView list = history.findViewById(R.id.rv_tiyu);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("审核成功", text(row(list, 0), R.id.tv_shenbao));
        assertEquals("审核中", text(row(list, 1), R.id.tv_shenbao));
        assertEquals("审核失败", text(row(list, 2), R.id.tv_shenbao));
        assertEquals("待提交", text(row(list, 3), R.id.tv_shenbao));

        // The rejected row opens the review screen. That screen fetches details, and the rejection
        // reason appears at the end of its reason text.
        row(list, 2).performClick();
        ShenHeActivity rejected = next(history);
        waitForRequest(DETAILS, 1);
        View root = rejected.getWindow().getDecorView();
        assertEquals("审核失败，不要灰心，调整之后重新审核。", text(root, R.id.tv_shenhe));
        assertTrue(text(root, R.id.tv_yuanyin).endsWith("场地证明材料不清晰，请重新上传。"));
        assertEquals("申请更新", text(root, R.id.tv_1));
        // On a rejected review the first button opens the form in update mode, with the
        // application and type ids that updateRejectedApplication starts from.
        click(rejected, R.id.tv_1);
        Intent update = shadowOf(rejected).getNextStartedActivity();
        assertEquals(ShangChuanActivity.class.getName(), update.getComponent().getClassName());
        assertEquals("3", update.getStringExtra("user_event_id"));
        assertEquals("4", update.getStringExtra("event_type_id"));
        assertEquals("更新", update.getStringExtra("leixing"));

        // Opening the approved row fetches details again, so the count reaches two.
        row(list, 0).performClick();
        ShenHeActivity approved = next(history);
        waitForRequest(DETAILS, 2);
        root = approved.getWindow().getDecorView();
        assertEquals("恭喜你，申请成功，请尽快完成线下合同补充", text(root, R.id.tv_shenhe));
        assertEquals("赛后材料提交", text(root, R.id.tv_1));
        // On an approved review the second button opens the details screen for that application.
        click(approved, R.id.tv_2);
        Intent details = shadowOf(approved).getNextStartedActivity();
        assertEquals(ToPiaoActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1", details.getStringExtra("user_event_id"));
        assertEquals("0", details.getStringExtra("leixing"));

        // The row still waiting to be submitted skips the review screen and starts the materials
        // upload screen directly with its id.
        row(list, 3).performClick();
        Intent upload = shadowOf(history).getNextStartedActivity();
        assertEquals(SaiHoActivity.class.getName(), upload.getComponent().getClassName());
        assertEquals("6", upload.getStringExtra("user_event_id"));
    }

    // the post-event materials of an approved application, a file picked and sent
    @Test
    @SuppressWarnings("unchecked")
    public void postEventMaterials() throws IOException {
        loggedIn();
        grantStorage();
        // Extras as a history row passes them. Status 1 with an empty proposal gives the approved
        // view, whose first button leads to the materials.
        ShenHeActivity review = start(new Intent(context(), ShenHeActivity.class).putExtra("title", "2024张家口市全民健身篮球联赛")
                .putExtra("status", "1").putExtra("proposal", "").putExtra("id", "1").putExtra("event_type_id", "1"));
        waitForRequest(DETAILS, 1);
        click(review, R.id.tv_1);
        // The materials screen fetches the same details again. It then lists five file rows, and
        // the fourth row is the summary report.
        SaiHoActivity materials = next(review);
        waitForRequest(DETAILS, 2);
        RecyclerView files = materials.findViewById(R.id.rv_lie);
        assertEquals(5, files.getAdapter().getItemCount());
        assertEquals("赛事总结报告", text(row(files, 3), R.id.tv_title));

        // Only row 3 gets a file, so the other rows go out empty in step2_file.
        row(files, 3).findViewById(R.id.ll_shangchuan).performClick();
        idle();
        pickFile(materials, "report.pdf");
        waitForRequest("/api/v1/competition/upload-photo", 1);
        click(materials, R.id.tv_topiao);
        // Sending saves step 2 and closes the screen. The record is application 1 at index 0, and
        // its step2_button_status becomes 2.
        waitForRequest("/api/event/saveStep2", 1);
        assertEquals("上传成功", toast());
        assertTrue(materials.isFinishing());
        Map<String, Object> application = ApiServer.items("user_events").get(0);
        assertEquals(2.0, application.get("step2_button_status"));
        List<Map<String, Object>> step2 = (List<Map<String, Object>>) application.get("step2_file");
        assertTrue(((String) step2.get(0).get("user_url")).endsWith("report.pdf"));
        // Entry 1 had no file picked, so it is sent with an empty url.
        assertEquals("", step2.get(1).get("user_url"));
    }

    // the public list by votes, one contestant's page and a vote; a second tap within a second
    // is refused
    @Test
    public void publicListAndVote() {
        loggedIn();
        GongShiActivity board = start(GongShiActivity.class);
        waitForRequest("/api/event/showList", 1);
        RecyclerView list = board.findViewById(R.id.rv_tiyu);
        // The public list holds three entries. The first row's vote button opens that entry's
        // page.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("崇礼国际越野滑雪公开赛", text(row(list, 0), R.id.tv_title));

        row(list, 0).findViewById(R.id.tv_shenbao).performClick();
        ToPiaoActivity contestant = next(board);
        waitForRequest(DETAILS, 1);
        // The vote button text joins a fixed label with the current count, which is 88 before
        // voting.
        assertEquals("投 票88", text(contestant.getWindow().getDecorView(), R.id.tv_topiao));

        View vote = contestant.findViewById(R.id.rl_topiao);
        // Of the two quick taps, only the first sends a vote. A details refresh then moves the
        // count from 88 to 89.
        vote.performClick();
        vote.performClick();
        assertEquals("请勿重复点击", toast());
        waitForRequest(DETAILS, 2);
        assertEquals("投 票89", text(contestant.getWindow().getDecorView(), R.id.tv_topiao));
        assertEquals(1, ApiServer.requests("/api/event/userVote"));
        // The voted entry is stored as the fifth application, at index 4.
        assertEquals(89.0, ApiServer.items("user_events").get(4).get("vote_num"));
    }

    // an application's details, its files and a file field sent to the e-mail typed
    @Test
    public void applicationDetailsByEmail() {
        loggedIn();
        // Details of application 4, started the way the banner starts them.
        ToPiaoActivity details = start(details("4"));
        waitForRequest(DETAILS, 1);
        waitForRequest("/api/v1/intserv/regional-list", 1);
        RecyclerView info = details.findViewById(R.id.rv_xiangmu);
        RecyclerView files = details.findViewById(R.id.rv_lie);
        // Seven info rows and three file rows. Row 4 shows the district by name, which is why the
        // region list is requested too.
        assertEquals(7, info.getAdapter().getItemCount());
        assertEquals("桥东区", text(row(info, 4), R.id.ed_name));
        assertEquals(3, files.getAdapter().getItemCount());

        // The address is typed once and used by both sends. A file row is sent by its file id, an
        // info field by its url.
        type(details, R.id.ed_sosuo, "li@example.com");
        row(files, 1).findViewById(R.id.tv_shenbao).performClick();
        waitForRequest("/api/event/sendEmailByEventFileId", 1);
        assertEquals("成功", toast());
        row(info, 6).findViewById(R.id.tv_shenbao).performClick();
        waitForRequest("/api/event/sendEmailByUrl", 1);
        assertEquals("成功", toast());
        // The first mail record is the file row's and the last is the info field's, in the order
        // they were sent.
        assertEquals("申报表（盖章扫描件）", ApiServer.items("mails").get(0).get("file_name"));
        assertEquals("赛事方案", last("mails").get("file_name"));
    }

    // Rule: nothing is sent to an address that is not an e-mail address
    @Test
    public void emailAddressIsChecked() {
        loggedIn();
        ToPiaoActivity details = start(details("4"));
        waitForRequest(DETAILS, 1);
        RecyclerView info = details.findViewById(R.id.rv_xiangmu);
        RecyclerView files = details.findViewById(R.id.rv_lie);
        // The three cases are empty, no dot in the domain, and no @ sign. Each one is refused by
        // both send buttons with the same prompt.
        for (String address : new String[]{"", "li@example", "li.example.com"}) {
            type(details, R.id.ed_sosuo, address);
            row(files, 1).findViewById(R.id.tv_shenbao).performClick();
            idle();
            assertEquals("请输入正确的邮箱", toast());
            row(info, 6).findViewById(R.id.tv_shenbao).performClick();
            idle();
            assertEquals("请输入正确的邮箱", toast());
        }
        // Pending work is allowed to finish before counting, so a send made late would still show
        // up in the counts.
        settle();
        assertEquals(0, ApiServer.requests("/api/event/sendEmailByEventFileId"));
        assertEquals(0, ApiServer.requests("/api/event/sendEmailByUrl"));
    }

    // ---------------------------------------------------------------- helpers

    /** As the banner of the event types opens an application. */
    private Intent details(String id) {
        // The same extras the banner click uses for the details screen: leixing 0 and step_num 1,
        // with a fixed title.
        return new Intent(context(), ToPiaoActivity.class).putExtra("user_event_id", id).putExtra("leixing", "0")
                .putExtra("title", "详情").putExtra("step_num", "1");
    }

    /** Chooses a file of that name in the file picker the activity just opened, and hands it back. */
    private void pickFile(Activity activity, String name) throws IOException {
        // The file is placed in external storage first, so the picker's list can show it.
        picture(Environment.getExternalStorageDirectory(), name);
        // The activity must have just asked for a result with request code 200. The picker is
        // started from that request's Intent.
        ShadowActivity.IntentForResult request = lastForResult(activity);
        assertEquals(200, request.requestCode);
        AllFileActivity picker = start(request.intent);
        RecyclerView list = picker.findViewById(R.id.rv_file);
        // The rows are scanned for a matching name. If none matches, nothing is clicked and the
        // finishing check below fails the test.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (name.equals(text(row, R.id.tv_name))) {
                row.performClick();
                break;
            }
        }
        assertTrue(picker.isFinishing());
        // The picker's result goes back to the requesting activity, whose upload the caller then
        // waits for.
        returnResult(activity, request, picker);
    }
}
