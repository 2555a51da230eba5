/*
 * Opens DetailActivity as a pending affair, taps its hand-over button and follows the started
 * intent into Zhuanshen_zhuanjiaoActivity. It picks a person through ShenpiTest's picker helpers,
 * enters a message and submits, then expects the page to finish with result code 102.
 */
package com.cyveren.yunclient.ui.activity.renzi.detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.activity.renzi.shenpi.ShenpiTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

public class AffairHandOverTest extends ShenpiTest {
    /** The old affair detail's 转交他人 opens the hand-over page (no etype sent), which hands the affair to the picked person. */
    @Test
    public void affairIsHandedOverFromTheOldDetail() throws Exception {
        signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("title", "事务详情").putExtra("aid", "1").putExtra("type", DetailActivity.DETAIL_SHIWU_daiban);
        DetailActivity detail = start(DetailActivity.class, intent);
        detail.findViewById(R.id.zhuanjiaotaren).performClick();
        // The hand-over intent is read from the detail activity's own shadow: the intent this
        // activity started last.
        Zhuanshen_zhuanjiaoActivity handOver = start(Zhuanshen_zhuanjiaoActivity.class, shadowOf(detail).getNextStartedActivity());
        handOver.findViewById(R.id.chaosongren).performClick();
        pickApprover(nextStarted(), "财务部", "李四");
        pickerDone(handOver, 111);
        ((EditText) handOver.findViewById(R.id.content)).setText("请李四办理");
        // Runs the main looper's pending work from the pick and the typed text before submit is
        // pressed.
        ShadowLooper.idleMainLooper();
        handOver.findViewById(R.id.submit).performClick();
        waitFor(handOver::isFinishing);
        assertEquals(102, shadowOf(handOver).getResultCode());
    }
}
