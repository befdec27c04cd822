/*
 * Wraps a project id and a single wireless id.
 */
package com.renrorex.ims.network.bean.request;

import java.util.ArrayList;
import java.util.List;

public class DeleteWirelessBody {

    private int projectid;
    private List<Integer> id ;

    public DeleteWirelessBody(int projectid, int id){
        this.projectid = projectid;
        // Wraps the one id in a new single-element list, so id 7 becomes [7].
        this.id = new ArrayList<>();
        this.id.add(id);
    }
}
