/*
 * Callback that hands a chosen enrolment's name and id to its caller.
 */
package app.guild.callback;

public interface ResultCallback {

    void onResult(String enrolmentname,int enrolmentid);

}
