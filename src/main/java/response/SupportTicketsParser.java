/*
 * Builds the ticket list from a response whose "result" array holds ticket objects. It maps each
 * ticket's subject, id, description, two timestamps and status string into a ZendeskTicketModel,
 * then sorts the list by update time, newest first. Non-object entries are skipped, and a missing
 * "result" leaves the list empty.
 */
package response;


import com.alsabex.api.model.account.ZendeskTicketModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class SupportTicketsParser {
    public final List<ZendeskTicketModel> tickets;

    public SupportTicketsParser(JSONObject jsonArray) {
        tickets = new ArrayList<>();

        int code = jsonArray.optInt("code");
        JSONArray resultArray = jsonArray.optJSONArray("result");

        if (resultArray != null) {
            for (int i = 0; i < resultArray.length(); i++) {
                JSONObject curr = resultArray.optJSONObject(i);
                if (curr != null) {
                    String subject = curr.optString("subject");
                    String id = curr.optString("id");
                    String description = curr.optString("description");
                    // In the pattern the trailing Z is a quoted literal, so it is matched as text
                    // rather than read as a zone offset. A timestamp that is missing or does not
                    // match gives a null date.
                    Date updatedDate = parseDate(curr.optString("updated_at"), "yyyy-MM-dd'T'HH:mm:ss'Z'");
                    Date createdDate = parseDate(curr.optString("created_at"), "yyyy-MM-dd'T'HH:mm:ss'Z'");

                    ZendeskTicketModel.Status status;
                    // Status matching ignores case, and a missing or unrecognized status falls
                    // back to OPEN.
                    switch (curr.optString("status").toLowerCase()) {
                        case "open" :
                            status = ZendeskTicketModel.Status.OPEN;
                            break;
                        case "pending" :
                            status = ZendeskTicketModel.Status.PENDING;
                            break;
                        case "solved" :
                            status = ZendeskTicketModel.Status.SOLVED;
                            break;
                        case "closed" :
                            status = ZendeskTicketModel.Status.CLOSED;
                            break;
                        case "on-hold" :
                            status = ZendeskTicketModel.Status.ON_HOLD;
                            break;
                        default:
                            status = ZendeskTicketModel.Status.OPEN;
                            break;
                    }

                    ZendeskTicketModel zendeskTicketModel = new ZendeskTicketModel(createdDate, updatedDate, subject, description, status, id);
                    tickets.add(zendeskTicketModel);
                }
            }
            
            // Latest first
            Collections.sort(tickets, (o1, o2) -> updatedTime(o1) < updatedTime(o2) ?
                    1 :
                    updatedTime(o2) < updatedTime(o1) ?
                            -1 : 0);
        }
    }

    /**
     * Null when the text does not match the pattern.
     */
    private static Date parseDate(String text, String pattern) {
        try {
            // A new formatter is made on each call because SimpleDateFormat keeps mutable state
            // while parsing, so one shared instance would need synchronization.
            return new SimpleDateFormat(pattern, Locale.US).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Update time in milliseconds, or the oldest possible time when the date is unknown.
     */
    private static long updatedTime(ZendeskTicketModel ticket) {
        Date updated = ticket.getUpdatedAt();
        // Mapping null to Long.MIN_VALUE makes undated tickets compare as the oldest, so the
        // newest-first sort puts them last. For example, update times 5, null and 9 sort as 9, 5,
        // null.
        return updated == null ? Long.MIN_VALUE : updated.getTime();
    }
}
