/*
 * Describes the payload of a response whose body is a set of boolean permissions and switches for
 * an approval task, such as whether adding a task, transferring, passing or rejecting is allowed
 * and whether a pass or reject opinion is required. The nested class only stores the flags behind
 * plain getter and setter pairs and has no logic of its own.
 */
package com.ixrazo.xlb.map;

import com.quaderel.mvplibrary.network.BaseResponse;

public class ApprovataskAuditCheckResponse extends BaseResponse<ApprovataskAuditCheckResponse.ApprovataskAuditCheck> {

    /**
     * A non-static inner class, so each instance belongs to an enclosing response object; every
     * flag is false until assigned.
     */
    class ApprovataskAuditCheck {
        boolean allow_add_task;

        public boolean isNeed_pass_opinion() {
            return need_pass_opinion;
        }

        public void setNeed_pass_opinion(boolean need_pass_opinion) {
            this.need_pass_opinion = need_pass_opinion;
        }

        public boolean isNeed_reject_opinion() {
            return need_reject_opinion;
        }

        public void setNeed_reject_opinion(boolean need_reject_opinion) {
            this.need_reject_opinion = need_reject_opinion;
        }

        boolean need_pass_opinion;
        boolean need_reject_opinion;
        boolean allow_transfer;
        boolean reject_enable;
        boolean pass_enable;

        public boolean isAllow_transfer() {
            return allow_transfer;
        }

        public void setAllow_transfer(boolean allow_transfer) {
            this.allow_transfer = allow_transfer;
        }

        public boolean isAllow_add_task() {
            return allow_add_task;
        }

        public void setAllow_add_task(boolean allow_add_task) {
            this.allow_add_task = allow_add_task;
        }

        public boolean isReject_enable() {
            return reject_enable;
        }

        public void setReject_enable(boolean reject_enable) {
            this.reject_enable = reject_enable;
        }

        public boolean isPass_enable() {
            return pass_enable;
        }

        public void setPass_enable(boolean pass_enable) {
            this.pass_enable = pass_enable;
        }

    }
}
