#!/usr/bin/env python3
"""Makes the project's AAR dependencies usable by Maven's compilers.

Maven resolves the pom's dependencies as jars, but AndroidX and other Android libraries are
published as .aar files (their POMs also name each other without <type>aar</type>). This script
asks Maven which jars it can't find, fetches each as an .aar, and puts the AAR's classes.jar into
the local repository as that coordinate's jar. Each AAR is also unpacked under target/aars/ so
that tools/resources.py can compile its res/ folder with aapt.
"""
import os, re, subprocess, sys, zipfile, shutil, tempfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
REPO = os.path.expanduser('~/.m2/repository')
AARS = os.path.join(ROOT, 'target', 'aars')


def missing():
    out = subprocess.run(['mvn', '-B', 'dependency:tree', '-DoutputFile=/dev/null'], cwd=ROOT,
                         capture_output=True, text=True).stdout
    m = re.search(r'could not be resolved: (.*)', out)
    if not m:  # a direct dependency that is an AAR
        m = re.search(r'(?:Could not find artifact |: )([\w.-]+:[\w.-]+:jar(?::[\w.-]+){1,2}) (?:in|was not found)', out)
        if m:
            return [m.group(1)]
    if not m:
        if 'BUILD SUCCESS' not in out:
            sys.exit(out[-4000:])
        return []
    return re.findall(r'([\w.-]+:[\w.-]+:jar(?::[\w.-]+){1,2})(?:, |: |$)', m.group(1))


def path_of(g, a, v, ext, c=''):  # c: the classifier (react-android is served as -release.aar)
    return os.path.join(REPO, *g.split('.'), a, v, '%s-%s%s.%s' % (a, v, c and '-' + c, ext))


def fetch(coords, check=True):
    deps = ''.join('<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>'
                   '<type>aar</type><classifier>%s</classifier><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
                   '</exclusion></exclusions></dependency>' % c for c in coords)
    tmp = tempfile.mkdtemp()
    with open(os.path.join(tmp, 'pom.xml'), 'w') as f:
        f.write('<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>aars</artifactId>'
                '<version>1</version><dependencies>%s</dependencies></project>' % deps)
    subprocess.run(['mvn', '-B', '-q', 'dependency:resolve'], cwd=tmp, check=check,
                   stdout=None if check else subprocess.DEVNULL)
    shutil.rmtree(tmp)


def unpack(g, a, v, c=''):
    aar = path_of(g, a, v, 'aar', c)
    dest = os.path.join(AARS, '%s-%s' % (a, v))
    if not os.path.isdir(dest):
        with zipfile.ZipFile(aar) as z:
            z.extractall(dest)
    jar = path_of(g, a, v, 'jar', c)
    if not os.path.exists(jar):
        src = os.path.join(dest, 'classes.jar')
        if os.path.exists(src):
            shutil.copyfile(src, jar)
        else:  # an AAR with resources only
            with zipfile.ZipFile(jar, 'w') as z:
                z.writestr('META-INF/MANIFEST.MF', 'Manifest-Version: 1.0\n')


def main():
    os.makedirs(AARS, exist_ok=True)
    for _ in range(5):
        coords = []
        for art in missing():
            g, a, t, *c, v = art.split(':')
            coords.append((g, a, v, ''.join(c)))
        if not coords:
            break
        fetch(coords)
        for c in coords:
            unpack(*c)
    # the resolved versions only; a clean target/ still needs AARs installed in an earlier run unpacked
    subprocess.run(['mvn', '-B', '-q', 'dependency:list', '-DoutputFile=target/aars/deps.txt'], cwd=ROOT, check=True)
    with open(os.path.join(AARS, 'deps.txt')) as f:
        found = re.findall(r'^\s+([\w.-]+):([\w.-]+):(jar|aar):(?:([\w.-]+):)?([\w.-]+):(?:compile|provided|runtime|test|system)\b', f.read(), re.M)
    as_jar = {(g, a): v for g, a, t, c, v in found if t == 'jar'}
    # a library served as a jar too (Glide): its POM says aar, and only the AAR holds its resources
    for g, a, t, c, v in sorted(set(found)):
        pom = path_of(g, a, v, 'pom')
        if t == 'jar' and not os.path.exists(path_of(g, a, v, 'aar', c)) and os.path.exists(pom) \
                and '<packaging>aar</packaging>' in open(pom, errors='replace').read():
            fetch([(g, a, v, c)], check=False)
    written = set()
    with open(os.path.join(AARS, 'list.txt'), 'w') as out:
        for g, a, t, c, v in sorted(set(found)):
            # an AAR that a POM names with <type>aar</type> is also in pom.xml as a jar, in the
            # version that the pom manages
            if t == 'aar' and as_jar.get((g, a), v) != v or not os.path.exists(path_of(g, a, v, 'aar', c)):
                continue
            if t == 'aar' and (g, a) not in as_jar:
                print('pom.xml should name %s:%s:%s as a jar: a POM names it as an aar' % (g, a, v))
            if '%s-%s' % (a, v) not in written:
                unpack(g, a, v, c)
                out.write('%s-%s\n' % (a, v))
                written.add('%s-%s' % (a, v))


if __name__ == '__main__':
    main()
