#!/usr/bin/env python3
"""Finds which files from src/pending/java compile with what is in the build, and can move them in.

usage: tools/trycompile.py [--build] [--move|--once] PATH...
  --build: first build (tools/build.sh compile), within the same machine-wide compile slot.
  PATH: folders or files under src/pending/java (as in ../shared/parts.tsv: 'a/b/*' means only
  the files directly in a/b). The build must have been compiled first (mvn compile), since the
  candidates are compiled against target/classes.
Compiles the candidates with kotlinc (Java sources read for their symbols), drops every file
with an error, and repeats until what is left compiles; then the Java files with javac, likewise.
Prints the files that compile and, per file left out, its first errors (in target/trycompile/).
--move: git mv the files that compile into src/main/java.
--once: one Kotlin compile only, dropping nothing: each file's errors are its own (given what it uses among
the candidates), for a set that holds the closure of what it checks.
"""
import os, re, subprocess, sys, shutil, tempfile, collections

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
PENDING = os.path.join(ROOT, 'src', 'pending', 'java')
OUT = os.path.join(ROOT, 'target', 'trycompile')
SLOTS = int(os.environ.get('TRYCOMPILE_SLOTS', '2'))  # compiles at once on this machine (each up to 6 GB of heap), across checkouts
KOTLIN = '1.9.24'


def mvn_cp(pom_dir, out, extra=()):
    subprocess.run(['mvn', '-B', '-q', 'dependency:build-classpath', '-Dmdep.outputFile=' + out] + list(extra),
                   cwd=pom_dir, check=True, stdout=subprocess.DEVNULL)
    return [p for p in open(out).read().strip().split(os.pathsep) if p.endswith('.jar')]


def compiler_cp():
    d = os.path.join(OUT, 'kc')
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'pom.xml'), 'w') as f:
        f.write('<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>kc</artifactId>'
                '<version>1</version><dependencies><dependency><groupId>org.jetbrains.kotlin</groupId>'
                '<artifactId>kotlin-compiler-embeddable</artifactId><version>%s</version></dependency>'
                '</dependencies></project>' % KOTLIN)
    return mvn_cp(d, os.path.join(d, 'cp.txt'))


def candidates(paths):
    files = []
    for a in paths:
        if a.startswith('@'):  # a file that lists paths, one a line
            paths = paths + [l.strip() for l in open(a[1:]) if l.strip()]
    for p in [p for p in paths if not p.startswith('@')]:
        only_here = p.endswith('/*')
        p = p[:-2] if only_here else p
        full = p if os.path.isabs(p) else os.path.join(PENDING, p)
        if os.path.isfile(full):
            files.append(full)
            continue
        for dp, dn, fn in os.walk(full):
            files += [os.path.join(dp, f) for f in fn if f.endswith(('.kt', '.java'))]
            if only_here:
                break
    return sorted(set(f for f in files if not re.match(r'R(\$\w+)?(\.\d+)?\.java$', os.path.basename(f))))


ERR = re.compile(r'^(?:e: (?:file://)?)?([^:\s]+\.(?:kt|java)):(\d+):(?:\d+:)? ?(?:error:)? ?(.*)$')


def errors_of(log):
    errs = collections.defaultdict(list)
    for line in log.splitlines():
        m = ERR.match(line)
        if m and ('e: ' in line[:3] or 'error' in line):
            errs[os.path.normpath(os.path.join(ROOT, m.group(1)))].append('%s: %s' % (m.group(2), m.group(3)))
    return errs


def kotlinc(kc, cp, files, out):
    shutil.rmtree(out, ignore_errors=True)
    args = ['java', '-Xmx6g', '-Xss8m', '-cp', os.pathsep.join(kc), 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
            '-no-stdlib', '-no-reflect', '-jvm-target', '1.8', '-nowarn', '-Xno-call-assertions',
            '-Xno-param-assertions', '-Xnullability-annotations=@android.annotation:ignore',
            '-Xfriend-paths=' + os.path.join(ROOT, 'target', 'classes'), '-cp', os.pathsep.join(cp), '-d', out] + files
    r = subprocess.run(args, capture_output=True, text=True, cwd=ROOT)
    return r.returncode, r.stdout + r.stderr


def javac(cp, files, out):
    os.makedirs(out, exist_ok=True)
    argf = os.path.join(OUT, 'javac-args')
    with open(argf, 'w') as f:
        f.write('\n'.join(['-nowarn', '-Xmaxerrs', '100000', '-source', '8', '-target', '8', '-encoding', 'UTF-8',
                           '-proc:none', '-cp', os.pathsep.join(cp), '-d', out] + files))
    r = subprocess.run(['javac', '-J-Xmx4g', '@' + argf], capture_output=True, text=True, cwd=ROOT)
    return r.returncode, r.stdout + r.stderr


def take_slot():
    """Waits for one of SLOTS machine-wide compile slots; held until the process ends."""
    import fcntl, time
    while True:
        for i in range(SLOTS):
            f = open('/tmp/trycompile-slot-%d' % i, 'w')
            try:
                fcntl.flock(f, fcntl.LOCK_EX | fcntl.LOCK_NB)
                return f
            except OSError:
                f.close()
        time.sleep(5)


def main():
    args = sys.argv[1:]
    move = '--move' in args
    build = '--build' in args
    once = '--once' in args
    args = [a for a in args if a not in ('--move', '--build', '--once')]
    os.makedirs(OUT, exist_ok=True)
    slot = take_slot()
    if build:
        r = subprocess.run([os.path.join(ROOT, 'tools', 'build.sh'), 'compile', '-q'], cwd=ROOT)
        if r.returncode:
            sys.exit('the build does not compile: mend it first')
    kc = compiler_cp()
    deps = mvn_cp(ROOT, os.path.join(OUT, 'cp.txt'), ['-DincludeScope=compile'])
    cp = [os.path.join(ROOT, 'target', 'classes')] + deps
    files = candidates(args)
    bad = {}
    for _ in range(30):
        kt = [f for f in files if f not in bad]
        if not kt:
            break
        if any(f.endswith('.kt') for f in kt):
            rc, log = kotlinc(kc, cp, kt, os.path.join(OUT, 'kclasses'))
        else:
            rc, log = 0, ''
            shutil.rmtree(os.path.join(OUT, 'kclasses'), ignore_errors=True)
        errs = errors_of(log)
        if once:
            bad = {f: e for f, e in errs.items() if f in kt}
            break
        if rc == 0:
            jv = [f for f in kt if f.endswith('.java')]
            if not jv:
                break
            shutil.rmtree(os.path.join(OUT, 'jclasses'), ignore_errors=True)
            rc, log = javac([os.path.join(OUT, 'kclasses')] + cp, jv, os.path.join(OUT, 'jclasses'))
            errs = errors_of(log)
            if rc == 0:
                break
        if not errs:
            sys.exit('the compiler failed without naming a file:\n' + log[-5000:])
        for f, e in errs.items():
            if f in kt:
                bad[f] = e
            # a Java file that only errs in its use of a Kotlin file stands with it
    good = [f for f in files if f not in bad]
    with open(os.path.join(OUT, 'errors.txt'), 'w') as f:
        for b in sorted(bad):
            f.write('%s\n    %s\n' % (os.path.relpath(b, PENDING), '\n    '.join(bad[b] if once else bad[b][:8])))
    print('compile: %d of %d (errors of the others: %s)' % (len(good), len(files), os.path.join(OUT, 'errors.txt')))
    for g in good:
        print('  ' + os.path.relpath(g, PENDING))
    if move and good:
        for g in [g for g in good if g.startswith(PENDING + os.sep)]:  # new files already in src/main stay
            dest = os.path.join(ROOT, 'src', 'main', 'java', os.path.relpath(g, PENDING))
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            subprocess.run(['git', 'mv', g, dest], cwd=ROOT, check=True)


if __name__ == '__main__':
    main()
