// Plain stand-in for the hosted Firebase In-App Messaging SDK's message.
package com.google.firebase.inappmessaging.model;

public class InAppMessage {
    private final String campaignId;

    public InAppMessage(String campaignId) { this.campaignId = campaignId; }

    public String getCampaignId() { return campaignId; }
}
