/*
 * Shows one consumption item passed in the starting intent: the avatar, the name, the amounts with
 * a 元 suffix, the borrow code, and a route and a date range taken from the item's remark. initView
 * reads the extras "item" (a serialized DetailsBean), "head" and "name". It then splits the remark
 * into "||"-separated key=value pairs and sends each value to the date list or the place list,
 * depending on isValidDate. Each list is shown joined by 至.
 */
package com.cyveren.yunclient.ui.verification.ui.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.base.BaseMvpActivity;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.ui.base.annotation.ActivityFragmentInject;
import com.cyveren.yunclient.ui.verification.bean.ApprovalDetails;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

@ActivityFragmentInject(
        contentViewId = R.layout.activity_consumption_details)
public class ConsumptionDetailsActivity extends BaseMvpActivity {
	TextView	mTvTime;
	TextView	mTvName;
	ImageView	mImageUser;
	TextView	mTvMoney;
	TextView	mTvBorrowCode;
	TextView	mTvBorrowMoney;
	TextView	mTvAmount;
	TextView	mTvRealSurplus;
	TextView	mTvRoute;
	TextView	mTvType;


	@Override
	public void initView() {
		super.initView();
		initTitle("消费详情");
		Intent intent = getIntent();
		ApprovalDetails.ApplyDetailBean.DetailsBean item = (ApprovalDetails.ApplyDetailBean.DetailsBean) intent.getSerializableExtra("item");
		String head = intent.getStringExtra("head");
		String name = intent.getStringExtra("name");
		ImageLoader.displayByUrl(context, head, mImageUser);
		mTvName.setText(name);
		// The type field shows a label chosen from the item's theme, not the theme itself.
		mTvType.setText(initType(item.getTheme()));
		mTvMoney.setText(item.getAccount() + "元");
		mTvAmount.setText(item.getCancelMoney() + "元");
		mTvRealSurplus.setText(item.getRealityMoney() + "元");
		mTvBorrowMoney.setText(item.getBorrowMoney() + "元");
		mTvBorrowCode.setText(item.getBorrcodes());
		// The remark is split on the literal "||" (the pipes are escaped because split takes a
		// regex); for example, "a=X||b=Y" gives the two entries "a=X" and "b=Y".
		String[] s = item.getRemark().split("\\|\\|");
		List<String> routeList = new ArrayList<>();
		List<String> dateList = new ArrayList<>();
		StringBuilder routeSb = new StringBuilder();
		StringBuilder dateSb = new StringBuilder();
		//划分日期和地点
		for (int i = 0; i < s.length; i++) {
			// split drops trailing empty strings, so an entry such as "k=" or one with no "="
			// gives fewer than two parts and is skipped; "k=A=B" keeps only A.
			String[] kv = s[i].split("=");
			if (kv.length < 2) {
				continue;
			}
			String value = kv[1];
			// The key is ignored; a value is placed in one list or the other only by whether it
			// parses as a date.
			if (isValidDate(value)) {
				dateList.add(value);
			} else {
				routeList.add(value);
			}
		}
		// One element is appended as it is; otherwise the elements are joined with 至 between them,
		// so [A, B, C] becomes A至B至C, and an empty list leaves the text empty.
		if (routeList.size() == 1) {
			routeSb.append(routeList.get(0));
		} else {
			for (int i = 0; i < routeList.size(); i++) {
				if (i == routeList.size() - 1) {
					routeSb.append(routeList.get(i));
				} else {
					routeSb.append(routeList.get(i));
					routeSb.append("至");
				}
			}
		}
		// Dates are joined the same way as places, in the order they appear in the remark.
		if (dateList.size() == 1) {
			dateSb.append(dateList.get(0));
		} else {
			for (int i = 0; i < dateList.size(); i++) {
				if (i == dateList.size() - 1) {
					dateSb.append(dateList.get(i));
				} else {
					dateSb.append(dateList.get(i));
					dateSb.append("至");
				}
			}
		}
		mTvTime.setText(dateSb.toString());
		mTvRoute.setText(routeSb.toString());
	}

	/**
	 * Maps the lodging theme 住宿 to the address label and the transport theme 交通 to the trip label;
	 * any other theme gets the reimbursement label.
	 */
	public String initType(String type) {
		switch (type) {
		case "住宿":
			return "住址信息：";
		case "交通":
			return "行程信息：";
		default:
			return "报销信息：";
		}
	}

	/**
	 * Returns true when parsing succeeds. SimpleDateFormat is lenient by default and parse reads
	 * only the leading text, so out-of-range fields roll over and trailing text is allowed; both
	 * still count as a date.
	 */
	public boolean isValidDate(String str) {
		boolean convertSuccess = true;
		// 日期格式为yyyy-MM-dd
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		try {
			format.parse(str);
		} catch (ParseException e) {
			// 解析失败说明不是日期
			convertSuccess = false;
		}
		return convertSuccess;
	}
}
