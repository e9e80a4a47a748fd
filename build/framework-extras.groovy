// aapt v1 links against Debian's framework-res.apk (API 29), which lacks the public framework
// resources added in API 30-35 (android:lStar, @android:color/system_*, ...) that newer AARs use.
// This builds a small supplemental "android" package (id 0x01) holding exactly those resources,
// with their real public ids taken from android-all's android.R$* constants, and hands it to the
// aar script as an extra -I (property android.framework.res.extra). At run time Robolectric uses the
// real SDK 35 framework, so only the ids matter; the placeholder values are never used.
import org.objectweb.asm.ClassReader
import org.objectweb.asm.tree.ClassNode
import org.objectweb.asm.tree.FieldNode
import java.util.zip.ZipFile

// POM properties, overridable with -Dname=value
def props = new Properties(); props.putAll(project.properties); props.putAll(session.userProperties)
if (props['android.framework.extras'] != 'true') return
File outDir = new File(project.build.directory, 'framework-extras')
File apk = new File(outDir, 'framework-extras.apk')
def androidAll = project.artifacts.find { it.groupId == 'org.robolectric' && it.artifactId == 'android-all' }
String key = "v3 ${androidAll.file} ${props['android.framework.res']}"
File stamp = new File(outDir, '.stamp')
if (apk.file && stamp.file && stamp.text == key) {
    project.properties.setProperty('android.framework.res.extra', apk.path)
    return
}

// type/name of every resource the API 29 framework already has (public or not: private entries
// may sit on ids that later became public resources, so compare names, not ids)
Set<String> have = new HashSet<>()
[props['aapt.executable'], 'dump', 'resources', props['android.framework.res']].execute().inputStream.eachLine { l ->
    def m = (l =~ /^\s+spec resource 0x[0-9a-f]{8} android:([^:]+):/)
    if (m.find()) have << m.group(1)
}

// android.R$<type> constants of the SDK Robolectric runs (android-all)
def define = [
    attr    : { n -> "<attr name=\"$n\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>" },
    color   : { n -> "<color name=\"$n\">#00000000</color>" },
    dimen   : { n -> "<dimen name=\"$n\">0dp</dimen>" },
    string  : { n -> "<string name=\"$n\">$n</string>" },
    bool    : { n -> "<bool name=\"$n\">false</bool>" },
    integer : { n -> "<integer name=\"$n\">0</integer>" },
    style   : { n -> "<style name=\"$n\" parent=\"\"/>" },
    drawable: { n -> "<drawable name=\"$n\">#00000000</drawable>" },
    id      : { n -> "<item type=\"id\" name=\"$n\"/>" },
    fraction: { n -> "<item type=\"fraction\" name=\"$n\">0%</item>" },
]
List<String> defs = [], publics = []
new ZipFile(androidAll.file).withCloseable { zf ->
    define.each { String type, Closure mk ->
        def e = zf.getEntry("android/R\$${type}.class")
        if (e == null) return
        ClassNode cn = new ClassNode()
        new ClassReader(zf.getInputStream(e)).accept(cn, ClassReader.SKIP_CODE)
        cn.fields.each { FieldNode fn ->
            if (!(fn.value instanceof Integer)) return
            int id = fn.value as int
            String resName = type == 'style' ? fn.name.replace('_', '.') : fn.name
            if ((id >>> 24) != 1 || have.contains("$type/$resName".toString())) return
            defs << mk(resName)
            publics << "<public type=\"$type\" name=\"$resName\" id=\"0x${Integer.toHexString(id)}\"/>"
        }
    }
}

outDir.deleteDir()
new File(outDir, 'res/values').mkdirs()
new File(outDir, 'AndroidManifest.xml').text = '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n'
new File(outDir, 'res/values/extras.xml').text = "<resources>\n  ${(defs + publics).join('\n  ')}\n</resources>\n"
def proc = [props['aapt.executable'], 'package', '-f', '-x', '-M', new File(outDir, 'AndroidManifest.xml').path,
            '-S', new File(outDir, 'res').path, '-F', apk.path].execute()
def out = new StringBuilder(); proc.consumeProcessOutput(out, out)
if (proc.waitFor() != 0) { log.error(out.toString()); throw new IllegalStateException('aapt failed on framework extras') }
stamp.text = key
project.properties.setProperty('android.framework.res.extra', apk.path)
log.info("framework extras: ${publics.size()} public resources of ${androidAll.version} missing from API 29 -> ${apk.name}")
