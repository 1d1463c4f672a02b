package com.lanvatia.cube.pattern;

import com.lanvatia.AIConfig;
import com.lanvatia.core.CoreType;
import com.lanvatia.cube.param.request.CnPredRaw;
import com.lanvatia.cube.param.request.CnPredScore;
import com.lanvatia.cube.param.request.EnPredScore;
import com.lanvatia.cube.param.request.EnSentScore;
import com.lanvatia.cube.param.request.EnWordScore;
import com.lanvatia.cube.param.request.OpenParam;
import com.lanvatia.cube.param.request.ScoreParam;
import com.lanvatia.cube.param.request.TextParam;

import org.json.JSONObject;

/**
 * 启动参数中的请求 request，按内核类型选用对应的请求参数类
 */
public class RequestWrapper {

	private ScoreParam request;

	public ScoreParam getRequest() {
		return request;
	}

	public void setRequest(ScoreParam request) {
		this.request = request;
	}

	/**
	 * Five core types get their own request class. Any other type gets a generic TextParam with
	 * 100 as full marks, the user id from AIConfig, precision 1.0 and the audio URL attached.
	 */
	public RequestWrapper(CoreType coreType, String refText) {
		switch (coreType) {
			case en_word_score:
				setRequest(new EnWordScore(refText));
				break;
			case en_sent_score:
				setRequest(new EnSentScore(refText));
				break;
			case en_pred_score:
				setRequest(new EnPredScore(refText));
				break;
			case cn_pred_raw:
				setRequest(new CnPredRaw(refText));
				break;
			case cn_pred_score:
				setRequest(new CnPredScore(refText));
				break;
			default:
				TextParam param = new TextParam();
				param.setCoreType(coreType);
				param.setRank(Rank.rank100);
				param.setUserId(AIConfig.getInstance().getUserId());
				param.setPrecision(1.0F);
				param.setAttachAudioUrl(true);
				param.setRefText(refText);
				setRequest(param);
				break;
		}
	}

	/**
	 * With a structured RefText, only en_word_score has its own class. Every other type uses
	 * OpenParam.
	 */
	public RequestWrapper(CoreType coreType, RefText refText) {
		if (coreType == CoreType.en_word_score) {
			setRequest(new EnWordScore(refText));
		} else {
			OpenParam param = new OpenParam();
			param.setCoreType(coreType);
			param.setOpenRefText(refText);
			setRequest(param);
		}
	}

	/**
	 * 追加请求子项
	 */
	public void appendRequest(String subparam, Object value) {
		// Both constructors always set a request, so this never sees an unset one.
		getRequest().addExtension(subparam, value);
	}

	public JSONObject toJsonObject() {
		return getRequest().toJsonObject();
	}
}
