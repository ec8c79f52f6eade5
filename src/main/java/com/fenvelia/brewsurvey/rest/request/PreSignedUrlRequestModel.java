/*
 * Wraps a list of uid strings. The constructor stores the caller's list in place of the initial
 * empty list.
 */
package com.fenvelia.brewsurvey.rest.request;

import java.util.ArrayList;
import java.util.List;

public class PreSignedUrlRequestModel {

    private List<String> uidArray = new ArrayList<>();

    public PreSignedUrlRequestModel(List<String> uuid) {
        uidArray = uuid;
    }

}
