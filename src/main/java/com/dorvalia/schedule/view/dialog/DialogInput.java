package com.dorvalia.schedule.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvalia.common.util.ToastUtil;
import com.dorvalia.common.widght.ClearEditText;
import com.dorvalia.schedule.R;
import com.dorvalia.schedule.db.bean.TeamBean;

/**
 * Name input dialog. Type 1 renames a roster from setHint's current name and hint. Otherwise it
 * names a member: no TeamBean adds one, the user's own row (team id "0") without a name asks for
 * the user's name, and any other member is prefilled. An empty input is refused.
 */
public class DialogInput extends Dialog {

    private TextView tvTitle;
    private ClearEditText edInput;
    private int type;
    private String current;
    private String hint;
    private TeamBean teamBean;
    private OnInputListener onInputListener;

    public interface OnInputListener {
        void onInput(String input);
    }

    public DialogInput(Context context) {
        super(context, R.style.DarkFullScreenDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_input, null);
        setContentView(view);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvTitle = view.findViewById(R.id.tvTitle);
        edInput = view.findViewById(R.id.edInput);
        view.findViewById(R.id.tvCancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tvSure).setOnClickListener(v -> {
            String input = edInput.getText().toString();
            if (TextUtils.isEmpty(input)) {
                ToastUtil.showToast(getContext(), type == 1 ? "请输入排班表名称" : "请输入成员姓名");
                return;
            }
            if (onInputListener != null) {
                onInputListener.onInput(input);
            }
            dismiss();
        });
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setHint(String current, String hint) {
        this.current = current;
        this.hint = hint;
    }

    public void setTeamBean(TeamBean teamBean) {
        this.teamBean = teamBean;
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    /**
     * Fills the title, text and hint from the values set before.
     */
    public void build() {
        if (type == 1) {
            tvTitle.setText("修改排班表名称");
            edInput.setText(current);
            edInput.setHint(hint);
        } else if (teamBean == null) {
            tvTitle.setText("添加成员");
            edInput.setHint("请输入成员姓名");
        } else {
            tvTitle.setText("修改成员姓名");
            if ("0".equals(teamBean.getTeamId()) && TextUtils.isEmpty(teamBean.getName())) {
                edInput.setHint("请输入你的姓名");
            } else {
                edInput.setText(teamBean.getName());
            }
        }
    }
}
