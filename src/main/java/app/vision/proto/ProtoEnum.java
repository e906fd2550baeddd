/*
 * Interface with a single method, zzr, that returns an int.
 */
package app.vision.proto;

public interface ProtoEnum {
    int zzr();
}
