// The sources the build compiles: src/main/java and stubs/libs (the stand-ins for libraries that can't be had),
// less what build/left-out.txt names. They are linked (symlinks, so an edit through either path is the same
// file) into target/sources, which becomes the only main source root for kotlinc and javac; the tests
// (src/test/java and stubs/backend, the stand-in backend) likewise into target/test-sources.
// left-out.txt: one entry a line, "<path from the project root>  # why"; a folder leaves out all below it,
// a '*' matches within one name; blank lines and lines starting with '#' are ignored.
import java.nio.file.Files
import java.nio.file.Path

def props = new Properties(); props.putAll(project.properties); props.putAll(session.userProperties)
Path base = project.basedir.toPath()
Path out = new File(props['sources.dir']).toPath()
Path testOut = new File(props['test.sources.dir']).toPath()

List<java.util.regex.Pattern> leftOut = []
File list = new File(project.basedir, 'build/left-out.txt')
if (list.file) list.eachLine('UTF-8') { String l ->
    String p = l.replaceAll(/\s+#.*$/, '').trim()
    if (!p || p.startsWith('#')) return
    String rx = p.split('\\*', -1).collect { java.util.regex.Pattern.quote(it) }.join('[^/]*')
    leftOut << java.util.regex.Pattern.compile(rx + '(/.*)?')
}

int linked = 0, skipped = 0
def link = { List<String> dirs, Path into ->
    into.toFile().deleteDir()
    dirs.collect { base.resolve(it) }.findAll { Files.isDirectory(it) }.each { Path root ->
        Files.walk(root).withCloseable { s ->
            s.filter { Files.isRegularFile(it) && (it.toString().endsWith('.kt') || it.toString().endsWith('.java')) }.each { Path f ->
                String rel = base.relativize(f).toString().replace(File.separatorChar, '/' as char)
                if (leftOut.any { it.matcher(rel).matches() }) { skipped++; return }
                Path to = into.resolve(root.relativize(f))
                Files.createDirectories(to.parent)
                Files.createSymbolicLink(to, f)
                linked++
            }
        }
    }
}
link(['src/main/java', 'stubs/libs'], out)
link(['src/test/java', 'stubs/backend'], testOut)
project.compileSourceRoots.clear()
project.addCompileSourceRoot(out.toString())
project.testCompileSourceRoots.clear()
project.addTestCompileSourceRoot(testOut.toString())
log.info("sources: ${linked} compiled, ${skipped} left out (build/left-out.txt)")
