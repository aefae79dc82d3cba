/*
 * Settings page for the RN call dev tool. A checkbox toggles the float's show flag and the debug
 * panel's visibility. A text field takes a JSON array of calls, which can also be loaded from a
 * file on external storage. The generate button parses that array into NativeCallItems and hands
 * them to the RNCallNativeDevToolFloat singleton. Parsing reports problems through the
 * errorMessage field: parseNativeCalls resets and fills it, and generateNativeCalls reads it
 * straight after, so the two must run in that order.
 */
package ctrip.android.flight.view.debug.fragment;

import ctrip.android.flight.R;

import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.view.common.fragment.FlightBaseFragment;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Setting 页 ,
 * 显示/隐藏 按钮,
 * 输入框, 浮层调试,
 */
public class RNCallNativeDevToolFragment extends FlightBaseFragment {

    /**
     * Tag used when this page is added to the fragment manager.
     */
    public static final String TAG = "RNCallNativeDevToolFragment";

    private TextView statusText;
    private CheckBox enableCheckBox;
    private LinearLayout debugPanel;
    private EditText jsonInput;
    private Button generateButton;
    private TextView resultText;
    private Button loadFileButton;

    /**
     * Set by parseNativeCalls: empty when every entry passed, otherwise all the per-entry messages
     * joined together.
     */
    private String errorMessage;

    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.rn_call_native_dev_tool_fragment_layout, null);
        bindViews(rootView);
        return rootView;
    }


    private void bindViews(View rootView) {
        statusText = (TextView) rootView.findViewById(R.id.rn_dev_panel_status_text);
        enableCheckBox = (CheckBox) rootView.findViewById(R.id.rn_dev_panel_enable_checkbox);
        debugPanel = (LinearLayout) rootView.findViewById(R.id.rn_dev_panel_debug_panel);
        jsonInput = (EditText) rootView.findViewById(R.id.rn_dev_panel_json_input);
        generateButton = (Button) rootView.findViewById(R.id.rn_dev_panel_generate);
        resultText = (TextView) rootView.findViewById(R.id.rn_dev_panel_result_text);
        loadFileButton = (Button) rootView.findViewById(R.id.rn_dev_load_file_btn);

        // The panel and status text start from the singleton's flag, so reopening the page shows
        // the current setting. INVISIBLE keeps the panel's space in the layout.
        if (RNCallNativeDevToolFloat.getInstance(getActivity()).isDevToolViewShouldShow()) {
            debugPanel.setVisibility(View.VISIBLE);
            statusText.setText("开启");
        } else {
            debugPanel.setVisibility(View.INVISIBLE);
            statusText.setText("关闭");
        }
        // The checkbox is set before its listener is attached, so filling it in does not rewrite
        // the flag.
        enableCheckBox.setChecked(RNCallNativeDevToolFloat.getInstance(getActivity()).isDevToolViewShouldShow());
        enableCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    debugPanel.setVisibility(View.VISIBLE);
                    statusText.setText("开启");
                } else {
                    debugPanel.setVisibility(View.INVISIBLE);
                    statusText.setText("关闭");
                }
                RNCallNativeDevToolFloat.getInstance(getActivity()).setDevToolViewShouldShow(isChecked);
            }
        });
        generateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                generateNativeCalls();
            }
        });
        loadFileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String json = readJsonFile();
                // readJsonFile returns "" when reading throws, so a missing file and an empty one
                // give the same message.
                if (!TextUtils.isEmpty(json)) {
                    jsonInput.setText(json);
                } else {
                    resultText.setText("/sdcard/ctrip/RnCallNativeJson文件不存在或无内容!");
                }
            }
        });
    }

    /**
     * 生成接口有错误提示,能通过时展示接口name和param
     */
    private void generateNativeCalls() {
        List<NativeCallItem> nativeCalls = parseNativeCalls(jsonInput.getText().toString());
        // Calls reach the float only when no entry failed, so one bad entry blocks the valid ones
        // too. For example, two entries where the second lacks businessParam give "第2个JSONObject
        // 缺少 param! " and leave the float unchanged.
        if (TextUtils.isEmpty(errorMessage)) {
            RNCallNativeDevToolFloat.getInstance(getContext()).setNativeCalls(nativeCalls);
            //show
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < nativeCalls.size(); i++) {
                // Numbering starts at 1, matching the parse error messages.
                builder.append("第" + (i + 1) + "个接口:\n" + "Tag:" + nativeCalls.get(i).getTag() + "\nParam:" + nativeCalls.get(i).getParam() + "\n");
            }
            String resultStr = "接口生成成功!\n" + builder.toString();
            resultText.setText(resultStr);
        } else {
            resultText.setText(errorMessage);
        }
    }

    /**
     * 解析jsonInput中内容，生成接口
     */
    private List<NativeCallItem> parseNativeCalls(String json) {
        List<NativeCallItem> calls = new ArrayList<>();
        // Cleared on every parse, so an error from an earlier attempt does not linger.
        errorMessage = "";
        if (TextUtils.isEmpty(json)) {
            errorMessage = "Json为空!";
            return calls;
        }
        JSONArray array = null;
        try {
            // Any parse failure leaves array null, which is reported as a format error; valid JSON
            // that is not an array, such as an object, also fails here.
            array = new JSONArray(json);
        } catch (JSONException e) {
        }
        //校验Json格式
        if (array == null) {
            errorMessage = "Json格式有误!";
            return calls;
        }
        StringBuilder builder = new StringBuilder();
        //校验每个接口 tag business 是否合格
        for (int i = 0; i < array.length(); i++) {
            // Each element needs a non-empty "businessCode" string, used as the tag, and a
            // "businessParam" object. For example, [{"businessCode":"a","businessParam":{}}]
            // yields one item tagged "a".
            JSONObject item = FlightCommUtil.getFromJArray(array, i);
            String tag = FlightCommUtil.getFromJSON(item, "businessCode", String.class);
            JSONObject param = null;
            try {
                // getJSONObject throws when the key is missing or is not an object, leaving param
                // null.
                param = item.getJSONObject("businessParam");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The tag is checked first, so an entry missing both fields reports only the missing
            // tag.
            if (TextUtils.isEmpty(tag)) {
                builder.append("第" + (i + 1) + "个JSONObject 缺少 tag! ");
            } else if (param == null) {
                builder.append("第" + (i + 1) + "个JSONObject 缺少 param! ");
            } else {
                //通过校验
                calls.add(new NativeCallItem(tag, param));
            }
        }
        errorMessage = builder.toString();
        return calls;
    }

    /**
     * 从sdcard/ctrip/RnCallNativeJson文件读取接口JSON
     */
    private String readJsonFile() {
        // Resolves to ctrip/RnCallNativeJson under the external storage root.
        File jsonFile = new File
                (Environment.getExternalStorageDirectory()
                        , "/ctrip" + "/RnCallNativeJson"
                );
        String json = "";
        try {
            FileInputStream inputStream = new FileInputStream(jsonFile);
            // The buffer is sized from available() and filled by one read, then decoded with the
            // platform default charset.
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            json = new String(buffer);
        } catch (Exception e) {
            // On any failure, such as a missing file, json stays "" and is returned.
            e.printStackTrace();
        }
        return json;
    }
}
