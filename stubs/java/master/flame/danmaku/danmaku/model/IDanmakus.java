// Stand-in for DanmakuFlameMaster's IDanmakus (no registry serves the library): a group of items.
package master.flame.danmaku.danmaku.model;

/**
 * Only last(); the library interface has many more members.
 */
public interface IDanmakus {
    BaseDanmaku last();
}
