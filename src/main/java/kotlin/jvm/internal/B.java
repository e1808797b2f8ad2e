package kotlin.jvm.internal;

/** Kotlin's Ref.ObjectRef under R8's name (a Java class: Kotlin sources may not declare in kotlin.*); c = element. */
public final class B<T> {
    public T c;
}
