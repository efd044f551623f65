// Plain stand-in for the hosted Firebase in-app messaging SDK's campaign proto: which payload a campaign has, and that payload.
package com.google.internal.firebase.inappmessaging.v1;

public class CampaignProto$ThickContent {
    public enum PayloadCase {
        VANILLA_PAYLOAD,
        EXPERIMENTAL_PAYLOAD,
        PAYLOAD_NOT_SET
    }

    private final CampaignProto$VanillaCampaignPayload vanillaPayload;
    private final CampaignProto$ExperimentalPayload experimentalPayload;

    public CampaignProto$ThickContent(CampaignProto$VanillaCampaignPayload vanillaPayload, CampaignProto$ExperimentalPayload experimentalPayload) {
        this.vanillaPayload = vanillaPayload;
        this.experimentalPayload = experimentalPayload;
    }

    public PayloadCase getPayloadCase() {
        if (vanillaPayload != null) {
            return PayloadCase.VANILLA_PAYLOAD;
        }
        if (experimentalPayload != null) {
            return PayloadCase.EXPERIMENTAL_PAYLOAD;
        }
        return PayloadCase.PAYLOAD_NOT_SET;
    }

    /**
     * Null when unset, unlike generated protobuf getters, which return the default instance.
     */
    public CampaignProto$VanillaCampaignPayload getVanillaPayload() {
        return vanillaPayload;
    }

    public CampaignProto$ExperimentalPayload getExperimentalPayload() {
        return experimentalPayload;
    }
}
