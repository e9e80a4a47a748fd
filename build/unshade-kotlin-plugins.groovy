// The Kotlin Android Extensions and Parcelize compiler plugins are published only for the
// *embeddable* compiler (IntelliJ classes relocated to org.jetbrains.kotlin.com.intellij), while
// kotlin-maven-plugin runs the plain kotlin-compiler: map those names back with ASM.
// Since Kotlin 1.8 the K/AE plugin also reports "no longer supported" as an error before doing its
// (still intact, K1) work: that one reporting method is turned into a no-op.
import org.objectweb.asm.ClassReader
import org.objectweb.asm.ClassVisitor
import org.objectweb.asm.ClassWriter
import org.objectweb.asm.MethodVisitor
import org.objectweb.asm.Opcodes
import org.objectweb.asm.commons.ClassRemapper
import org.objectweb.asm.commons.Remapper
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

File dir = new File(project.properties['kotlin.plugins.dir'])
String shaded = 'org/jetbrains/kotlin/com/intellij/'
def remapper = new Remapper() {
    @Override
    String map(String name) { name.startsWith(shaded) ? name.substring('org/jetbrains/kotlin/'.length()) : name }
}
class NoRemovedError extends ClassVisitor {
    NoRemovedError(ClassVisitor next) { super(Opcodes.ASM9, next) }
    @Override
    MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] exceptions) {
        MethodVisitor mv = super.visitMethod(access, name, desc, sig, exceptions)
        if (name != 'reportRemovedError') return mv
        mv.visitCode(); mv.visitInsn(Opcodes.RETURN); mv.visitMaxs(0, 2); mv.visitEnd()
        return null   // drop the original body
    }
}
String stampText = 'v2'   // bump when this script changes
['kotlin-android-extensions', 'kotlin-parcelize-compiler'].each { String n ->
    File src = new File(dir, "${n}.jar")
    File dst = new File(dir, "${n}-unshaded.jar")
    File stamp = new File(dir, "${n}-unshaded.stamp")
    if (dst.file && stamp.file && stamp.text == stampText && dst.lastModified() >= src.lastModified()) return
    new ZipFile(src).withCloseable { zf ->
        new ZipOutputStream(dst.newOutputStream()).withCloseable { zos ->
            zf.entries().each { ZipEntry e ->
                if (e.directory) return
                byte[] b = zf.getInputStream(e).bytes
                if (e.name.endsWith('.class')) {
                    ClassWriter cw = new ClassWriter(0)
                    ClassVisitor cv = new ClassRemapper(cw, remapper)
                    if (e.name == 'org/jetbrains/kotlin/android/synthetic/AndroidComponentRegistrar$Companion.class') cv = new NoRemovedError(cv)
                    new ClassReader(b).accept(cv, 0)
                    b = cw.toByteArray()
                }
                zos.putNextEntry(new ZipEntry(e.name))
                zos.write(b)
                zos.closeEntry()
            }
        }
    }
    stamp.text = stampText
    log.info("prepared ${dst.name}")
}
