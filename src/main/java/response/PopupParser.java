/*
 * Reads an integer "status" and an optional popup from a response object shaped as result.popup.
 * The popup has a title, a message and a button whose action.data.deeplink.link gives the deep
 * link. How far down that path the JSON reaches decides whether popup is null, partly filled or
 * complete.
 */
package response;

import com.alsabex.api.model.account.PopupModel;

import org.json.JSONObject;

import util.ArrayUtils;

public class PopupParser extends ArrayUtils {
    public final int status;
    public final PopupModel popup;

    public PopupParser(JSONObject jsonArray) {
        // A missing status gives 0.
        status = jsonArray.optInt("status");

        PopupModel _popup = null;
        JSONObject resultJson = jsonArray.optJSONObject("result");
        if (resultJson != null) {
            JSONObject popupJson = resultJson.optJSONObject("popup");
            // A result without a popup still yields a PopupModel with all four fields null,
            // whereas a missing result leaves popup null.
            if (popupJson == null) {
                _popup = new PopupModel(null, null, null, null);
            } else {
                String title = popupJson.optString("title");
                String message = popupJson.optString("message");
                JSONObject button = popupJson.optJSONObject("button");
                if (button == null) {
                    _popup = new PopupModel(title, message, null, null);
                } else {
                    String buttonTitle = button.optString("title");
                    JSONObject action = button.optJSONObject("action");
                    if (action == null) {
                        _popup = new PopupModel(title, message, buttonTitle, null);
                    } else {
                        // When an action is present, a popup is built only if data.deeplink
                        // exists. Otherwise popup stays null even though title, message and button
                        // title were already read.
                        JSONObject data = action.optJSONObject("data");
                        if (data != null) {
                            JSONObject deepLinkJson = data.optJSONObject("deeplink");
                            if (deepLinkJson != null) {
                                String deepLink = deepLinkJson.optString("link");
                                _popup = new PopupModel(title, message, buttonTitle, deepLink);
                            }
                        }
                    }
                }
            }
        }
        popup = _popup;
    }
}
