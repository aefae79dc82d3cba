/*
 * Pairs a version number, set at construction, with an isNeedUpdate code assigned later.
 */
package ctrip.android.flight.viewmodel.incrementmodel;

public class BusinessIncremtModel {
    
    public long version ;
    
//    0 不更新 1 需要更新物理文件 2 需要更新内存
    public int isNeedUpdate ;

    public BusinessIncremtModel(long version) {
        super();
        this.version = version;
    }
    
}
