package com.teltevex.vep.bean.event;

import java.util.List;

/**
 * Posted when the user's follows changed, so screens showing follow counts reload them. The list
 * holds the branch ids followed on the posting screen; it is stored as given, not copied.
 */
public class FollowCountEvent {

    public List<Integer> branchIdList;

    public void setBranchIdList(List<Integer> branchIdList) {
        this.branchIdList = branchIdList;
    }
}
