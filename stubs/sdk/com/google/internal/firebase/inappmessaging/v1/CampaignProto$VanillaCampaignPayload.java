// Plain stand-in for the hosted Firebase in-app messaging SDK's campaign proto payload: its start and end times.
package com.google.internal.firebase.inappmessaging.v1;

public class CampaignProto$VanillaCampaignPayload {
    private final long campaignStartTimeMillis;
    private final long campaignEndTimeMillis;

    public CampaignProto$VanillaCampaignPayload(long campaignStartTimeMillis, long campaignEndTimeMillis) {
        this.campaignStartTimeMillis = campaignStartTimeMillis;
        this.campaignEndTimeMillis = campaignEndTimeMillis;
    }

    public long getCampaignStartTimeMillis() {
        return campaignStartTimeMillis;
    }

    public long getCampaignEndTimeMillis() {
        return campaignEndTimeMillis;
    }
}
