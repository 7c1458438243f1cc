/*
 * Translates between the plain text in inputContent and the Morse code in outContent when
 * translate is pressed. It uses MorseCode.encode in one direction and MorseCode.decodeMap in the
 * other. After each translation, while enabled is true, the Morse output is split into words,
 * letters and marks. One MorseSignalTask per mark or gap is then queued on a single-thread
 * executor, so the tasks run strictly one after another and their sleeps set the rhythm. Each task
 * calls back into the activity through FlashCallback, which switches the FlashController on or
 * off. The light toggle flips enabled, and when it turns playback off it cancels the queued tasks
 * and turns the light off.
 */
package com.obberen.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obberen.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

import q2.FlashCallback;
import common.BaseActivity;
import util.FlashController;
import v2.MorseCode;

public class MorseKeyActivity extends BaseActivity implements FlashCallback {

    @BindView(2131231245)
    public ImageButton titleBack;
    @BindView(2131231249)
    public TextView titleText;
    @BindView(2131230991)
    public EditText inputContent;
    @BindView(2131231094)
    public EditText outContent;
    @BindView(2131231021)
    public TextView lightToggle;
    @BindView(2131231264)
    public TextView translateToggle;
    public FlashController flasher;
    /**
     * Whether a translation also queues flash playback. It starts true, which matches the stop
     * label set in onCreate, and only the light toggle changes it.
     */
    public boolean enabled = true;
    /**
     * Every FutureTask queued for playback, kept so that the light toggle can cancel them. Entries
     * are only ever added, so the list keeps growing across translations.
     */
    public List<FutureTask<Integer>> futureTaskList = new ArrayList();
    /**
     * One worker thread, so the queued signals run in submission order and never overlap. The
     * light state therefore follows the Morse timing.
     */
    public final ExecutorService ex = Executors.newSingleThreadExecutor();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 加载布局文件
        this.setContentView(R.layout.activity_morse_key);
        // 注解框架
        ButterKnife.bind(this, this.getWindow().getDecorView());
        // 初始化 闪光灯助手
        this.flasher = new FlashController();
        //设置标题
        titleText.setText(this.getResources().getString(R.string.light_morse));

        // 输入框获取焦点
        inputContent.requestFocus();

        // The toggle starts in its active look with the stop label, because enabled starts true.
        lightToggle.setBackgroundResource(R.drawable.background_button_bule_selector);
        lightToggle.setTextColor(this.getResources().getColor(R.color.white));
        lightToggle.setText(this.getResources().getString(R.string.morse_toggle_stop));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The executor stops before the light is turned off. shutdownNow drops the queued
        // signals and interrupts a sleeping task, so no later signal switches the light on again.
        if (ex != null) {
            ex.shutdownNow();
        }

        flasher.turnOff();
    }

    @OnClick({2131231021, 2131231245, 2131231264})
    public void onViewClicked(View view) {
        int id = view.getId();
        int txtLength;
        String result;
        // A click on the light toggle falls through to the else-if chain at the bottom; any other
        // id is checked against the back and translate buttons.
        if (id != R.id.light_toggle) {
            if (id == R.id.title_back) {
                finish();
            } else if (id == R.id.translate_toggle) {
                String inputStr = inputContent.getText().toString();
                String resultStr = outContent.getText().toString();
                // With both boxes empty, nothing is translated or played and the method returns.
                if (TextUtils.isEmpty(inputStr) && TextUtils.isEmpty(resultStr)) {
                    Toast.makeText(this, this.getString(R.string.toast_content_null), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // When both boxes hold text, the input wins: the output is overwritten with a
                    // fresh encoding of the input.
                    if (!TextUtils.isEmpty(inputStr) && !TextUtils.isEmpty(resultStr)) {
                        outContent.setText("");
                        result = MorseCode.encode(inputStr);
                        outContent.setText(result);
                    } else {
                        if (TextUtils.isEmpty(inputStr)) {
                            inputContent.setText("");
                            // 摩斯码解码：单词之间以三个空格分隔，字母之间以一个空格分隔
                            StringBuilder builder = new StringBuilder();
                            // trim first drops the outer spaces, so a leading or trailing run of
                            // spaces does not produce an empty word. For "-- -   ." the split
                            // gives the words "-- -" and ".", and the inner split then breaks the
                            // first word into "--" and "-".
                            String[] codeWords = resultStr.trim().split("   ");
                            for (String codeWord : codeWords) {
                                for (String code : codeWord.split(" ")) {
                                    // A code missing from the map, such as a typo, adds nothing.
                                    if (MorseCode.decodeMap.containsKey(code)) {
                                        builder.append(MorseCode.decodeMap.get(code));
                                    }
                                }
                                // A space follows every word, the last one included, so the
                                // decoded text always ends with one trailing space.
                                builder.append(" ");
                            }
                            inputContent.setText(builder.toString().toUpperCase());
                        } else if (TextUtils.isEmpty(resultStr)) {
                            outContent.setText("");
                            result = MorseCode.encode(inputStr);
                            outContent.setText(result);
                        }

                    }

                    // Both cursors move to the end of their boxes after the text has been
                    // replaced.
                    inputContent.setSelection(inputContent.getText().toString().length());
                    outContent.setSelection(outContent.getText().toString().length());
                }


                // Playback always reads the output box after translation, whichever direction ran,
                // and splits it the same way as decoding does.
                if (enabled) {
                    String morseString = outContent.getText().toString().trim();
                    String[] words = morseString.split("   ");
                    int wordsSize = words.length;

                    for (int i = 0; i < wordsSize; ++i) {

                        String[] chars = words[i].split(" ");
                        int charsSize = chars.length;

                        for (int j = 0; j < charsSize; ++j) {
                            String ch = chars[j];
                            txtLength = ch.length();

                            // For the letter ".-" the queue gets a dot (kind 1), an inner gap
                            // (kind 3) and a dash (kind 2); no inner gap follows the last mark of
                            // a letter.
                            for (int e = 0; e < txtLength; ++e) {
                                char bit = ch.charAt(e);
                                FutureTask future;
                                // 46 is '.' and 45 is '-'. Any other character queues no mark, but
                                // it still gets a following inner gap unless it is the last
                                // character.
                                if (bit == 46) {
                                    // The FutureTask with result 0 wraps the runnable so that it
                                    // can be cancelled later. ex.submit wraps it again, and
                                    // cancelling this inner task stops its run.
                                    future = new FutureTask(new MorseKeyActivity.MorseSignalTask(this, 1), 0);
                                    ex.submit(future);
                                    futureTaskList.add(future);
                                } else if (bit == 45) {
                                    future = new FutureTask(new MorseKeyActivity.MorseSignalTask(this, 2), 0);
                                    ex.submit(future);
                                    futureTaskList.add(future);
                                }

                                if (e != txtLength - 1) {
                                    future = new FutureTask(new MorseKeyActivity.MorseSignalTask(this, 3), 0);
                                    ex.submit(future);
                                    futureTaskList.add(future);
                                }
                            }

                            // Letters within a word are separated by a kind 4 gap, with none after
                            // the last letter.
                            if (j != charsSize - 1) {
                                FutureTask future = new FutureTask(new MorseKeyActivity.MorseSignalTask(this, 4), 0);
                                ex.submit(future);
                                futureTaskList.add(future);
                            }
                        }

                        // A kind 5 gap is queued after every word, the last one included, so each
                        // playback ends with the light switched off.
                        FutureTask future = new FutureTask(new MorseKeyActivity.MorseSignalTask(this, 5), 0);
                        ex.submit(future);
                        futureTaskList.add(future);
                    }
                }
            }
        } else if (!enabled) {
            lightToggle.setBackgroundResource(R.drawable.background_button_bule_selector);
            lightToggle.setTextColor(this.getResources().getColor(R.color.white));
            lightToggle.setText(this.getResources().getString(R.string.morse_toggle_stop));
            enabled = true;
        } else {
            enabled = false;
            lightToggle.setBackgroundResource(R.drawable.background_button_bg_selector);
            lightToggle.setTextColor(this.getResources().getColor(R.color.title_text_color));
            lightToggle.setText(this.getResources().getString(R.string.morse_toggle_start));
            // cancel(true) interrupts a task that is sleeping, which ends its sleep early, and
            // keeps queued tasks from running; tasks that have already finished are unaffected.
            // txtLength is reused here as the loop index.
            for (txtLength = 0; txtLength < futureTaskList.size(); ++txtLength) {
                FutureTask result1 = futureTaskList.get(txtLength);
                result1.cancel(true);
            }

            // The light is turned off directly, because an interrupted dot or dash task may have
            // left it on.
            flasher.turnOff();
        }
    }

    @Override
    public void startFlashing() {
        // MorseSignalTask calls this on the executor's worker thread, not on the main thread, and
        // the same holds for stopFlashing.
        flasher.turnOn(this);
    }

    @Override
    public void stopFlashing() {
        flasher.turnOff();
    }

    // kind: 1 点, 2 划, 3 字母内间隔, 4 字母间间隔, 5 单词间间隔
    public class MorseSignalTask implements Runnable {
        public int kind;
        public FlashCallback listener;

        /**
         * In every call in this document, the listener is the activity itself.
         */
        public MorseSignalTask(FlashCallback listener, int kind) {
            this.listener = listener;
            this.kind = kind;
        }

        /**
         * Each run sets the light and then sleeps; the light stays as set until the next task
         * changes it. With 200 ms as one unit, a dot lasts 1 unit, a dash 3, an inner gap 1, a
         * letter gap 3 and a word gap 7. A kind outside 1 to 5 only logs.
         */
        @Override
        public void run() {
            Log.e("@@", "run");
            if (1 == this.kind) {
                try {
                    try {

                        // 闪光开始
                        this.listener.startFlashing();
                        //闪光持续时间为1单位
                        Thread.sleep(200L);
                    } catch (InterruptedException e) {
                        // An interrupt from cancel(true) ends the sleep early here, and the task
                        // returns without changing the light again. The same applies to every
                        // branch.
                        e.printStackTrace();
                    }
                } finally {

                }
            } else if (2 == this.kind) {

                try {
                    try {
                        this.listener.startFlashing();
                        Thread.sleep(600L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } finally {

                }
            } else if (3 == this.kind) {
                try {
                    try {
                        this.listener.stopFlashing();
                        Thread.sleep(200L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } finally {

                }
            } else if (4 == this.kind) {
                try {
                    try {
                        this.listener.stopFlashing();
                        Thread.sleep(600L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } finally {

                }
            } else if (5 == this.kind) {
                try {
                    try {
                        this.listener.stopFlashing();
                        Thread.sleep(1400L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } finally {

                }
            }

        }
    }
}
